/*
 * Lets the user retype a password that came in the intent, then either moves on to certification
 * (login type 1) or, for types 3 and 6, sends a password reset and logs in with the new password.
 * Credentials and profile fields are properties delegated to preferenceDelegate under fixed keys,
 * so values written here outlive this screen. onCreate reads the extras and wires the listeners.
 * The button click sets mConfirmPasswordStr, which submitNewPassword and then submitRegistration
 * read. RxBus string events close this screen when login finishes or when closeInputPassword is
 * posted.
 */
package com.z1539433181.jxe

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem

import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.setButtonElevation
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.parcelable.UserInfo
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.widget.LoadingDialog

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_re_input_password.*

class ConfirmPasswordActivity : BaseActivity() {

    private val TAG: String = ConfirmPasswordActivity::class.java.simpleName

    var loginType = 0
    // Resolves to this same activity and is passed as the Context to the delegates and API calls.
    val instance: ConfirmPasswordActivity by lazy { this }
    var mPhoneNumber: String by preferenceDelegate(instance, "phoneNumber", "")
    var mUserName: String by preferenceDelegate(instance, "userName", "")
    var mPassword: String by preferenceDelegate(instance, "password", "")
    var mPostmanId: String by preferenceDelegate(instance, "postmanId", "")
    var mReceivePhoneNumber: String by preferenceDelegate(instance, "receive_phoneNumber", "")
    var isWorking: Boolean by preferenceDelegate(instance, "isWorking", false)
    // Kept as a string, defaulting to "0", and written from the server's ISSURE field after login.
    var isSure: String by preferenceDelegate(instance, "isSure", "0")

    lateinit var mProgressDialog: LoadingDialog
    lateinit var mPasswordStr: String
    // Set only in the button click handler, so both network methods must run after that click.
    lateinit var mConfirmPasswordStr: String

    private var firstFocus = true

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            val pwdLen = editable.toString().length
            password_til.clearError()
            // The button is enabled only for 1 to 16 characters: an empty field or a 17-character
            // entry disables it and drops its elevation. Any earlier mismatch error is cleared on
            // every edit.
            if (pwdLen in 1..16) {
                next_btn.isEnabled = true
                this@ConfirmPasswordActivity.setButtonElevation(next_btn, 3f)
            } else {
                next_btn.isEnabled = false
                this@ConfirmPasswordActivity.setButtonElevation(next_btn, 0f)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs once, on the first time the window gains focus. Flipping firstFocus stops later
        // focus gains from refocusing the field.
        if (hasFocus && firstFocus) {
            firstFocus = !firstFocus
            password_til.focusWithHint()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_re_input_password)

        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)

        hideKeyboardOnTouch(this@ConfirmPasswordActivity, container)

        mProgressDialog = createProgressDialog(this@ConfirmPasswordActivity)

        subscribeEvents()

        loginType = intent.getIntExtra("login_type", 0)
        mPasswordStr = intent.getStringExtra("password")

        // Needs at least 7 characters and splits them into groups of 3, 4 and the rest, e.g.
        // "12345678901" becomes "123 4567 8901".
        phone_number_tv.text = "${mPhoneNumber.substring(0, 3)} ${mPhoneNumber.substring(3, 7)} ${mPhoneNumber.substring(7, mPhoneNumber.length)}"
        updateTitle(loginType)

        next_btn.isEnabled = false
        setButtonElevation(next_btn, 0f)
        password_til.getAnimatedEditText().addTextChangedListener(textWatcher)
        next_btn.setOnClickListener {
            mConfirmPasswordStr = password_et.text.toString()
            // On a mismatch only the error is shown. On a match the password is stored before
            // branching, so registration (type 1) keeps it too. Any other type stores it and does
            // nothing more.
            if (mConfirmPasswordStr != mPasswordStr)
                password_til.showError("两次输入密码不一致")
            else {
                mPassword = mPasswordStr
                when (loginType) {
                    //注册流程
                    1 -> startActivity(Intent(instance, CertificationActivity::class.java))
                    //忘记密码
                    3 -> {
                        submitNewPassword()
                    }
                    //修改密码
                    6 -> submitNewPassword()
                }
            }
        }
        // Returns false so the touch is not consumed after the field loses focus.
        container.setOnTouchListener { v, event ->
            password_til.clearEditTextFocus()
            false
        }
    }

    // Both subscriptions are bound to the lifecycle. submitRegistration posts loginDone itself, so
    // this screen also reacts to its own post.
    fun subscribeEvents() {
        // 登录成功
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), object : Consumer<String> {
            override fun accept(msg: String?) {
                when (msg) {
                    RxBusKeys.loginDone -> {
                        finish()
                    }
                }
            }
        })
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), object : Consumer<String> {
            override fun accept(msg: String?) {
                when (msg) {
                    RxBusKeys.closeInputPassword -> finish()
                }
            }
        })
    }

    // Types 1 and 3 share a title. Any other type leaves the title unchanged.
    fun updateTitle(type: Int) {
        when (type) {
            //注册流程
            1 -> login_title_tv.text = "确认密码"
            //忘记密码
            3 -> login_title_tv.text = "确认密码"
            //修改密码
            6 -> login_title_tv.text = "修改密码"
        }
    }

    fun submitNewPassword() {
        // The dialog is dismissed in doFinally, so it closes on success and on failure alike.
        mProgressDialog.show()
        ApiServiceFactory.createApiService(instance)
                .resetPassword(mPhoneNumber, mConfirmPasswordStr)
                .compose(bindToLifecycle<UserInfo>())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<UserInfo>() {
                    override fun onSuccess(mUserInfo: UserInfo) {
                        // result is parsed with toBoolean, so only "true" (any case) counts as
                        // success. Any other text is shown to the user as the reason.
                        if (mUserInfo.result.toBoolean()) {
                            showToast("密码修改成功")
                            // Logs in right away with the new password instead of sending the user
                            // back to the login screen.
                            submitRegistration()
                        } else
                            showToast(mUserInfo.result)
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    fun submitRegistration() {
        // doFinally finishes this activity whatever the outcome, including a network failure.
        ApiServiceFactory.createApiService(instance)
                .login(mPhoneNumber, mConfirmPasswordStr, SystemUtil.getDeviceId(instance))
                .compose(bindToLifecycle<UserInfo>())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { finish() }
                .subscribe(object : BaseObserver<UserInfo>() {
                    override fun onSuccess(mUserInfo: UserInfo) {
                        if (mUserInfo.result.toBoolean()) {
                            mPostmanId = mUserInfo.pd.POSTMAN_ID
                            mUserName = mUserInfo.pd.NAME
                            mReceivePhoneNumber = mUserInfo.pd.TAKE_PHONE
                            // Only the exact value "上班" marks the user as working. Anything else,
                            // including null, stores false.
                            isWorking = if (mUserInfo.pd.ON_WORK.equals("上班")) true else false
                            // An empty or null ISSURE is stored as "0", matching the property's
                            // default.
                            isSure = if (TextUtils.isEmpty(mUserInfo.pd.ISSURE)) {
                                "0"
                            } else
                                mUserInfo.pd.ISSURE
                            // Type 6 (changing the password) does not open MainActivity. The other
                            // types start it before loginDone closes the screens.
                            if (loginType != 6)
                                startActivity(Intent(instance, MainActivity::class.java))
                            RxBus.getInstance().post(RxBusKeys.loginDone)
                        } else if (mUserInfo.result.equals("待审核")) {
                            RxBus.getInstance().post(RxBusKeys.loginDone)
                            startActivity(Intent(instance, RegisterSuccessActivity::class.java))
                        } else {
                            // Any other result is shown to the user. The stored ID, receive phone,
                            // phone number and password are then cleared, and the flow restarts at
                            // phone entry as login type 1.
                            instance.showToast(mUserInfo.result)
                            mPostmanId = ""
                            mReceivePhoneNumber = ""
                            mPhoneNumber = ""
                            mPassword = ""
                            RxBus.getInstance().post(RxBusKeys.loginDone)
                            val intent = Intent(instance, EnterPhoneNumberActivity::class.java)
                            intent.putExtra("login_type", 1)
                            startActivity(intent)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    // Only the home button is handled here and reported as consumed. Every other item returns
    // false.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }
}
