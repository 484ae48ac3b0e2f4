/*
 * Collects a password for one of several flows chosen by the "login_type" extra, and either logs
 * in directly or passes the password on to ConfirmPasswordActivity. The phone number and account
 * fields live in preference-backed properties, so a successful login writes them for later screens
 * to read. Text edits drive the next button's enabled state through the watcher. Both network
 * calls show the progress dialog and dismiss it in doFinally whatever the outcome. The activity
 * finishes itself when a matching string arrives on RxBus, which is also how login() closes it
 * after starting the next screen.
 */
package com.z1539433181.jxe

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.setButtonElevation
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.UserInfo
import com.sollevia.retrofitutilskt.parcelable.VerificationCodeInfo
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.widget.LoadingDialog

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_input_password.*

class InputPasswordActivity : BaseActivity() {

    // The activity itself, used as the context for the preference delegates, intents and toasts.
    val instance: InputPasswordActivity by lazy { this }

    // Each property below reads and writes a stored preference under its quoted key, and returns
    // the third argument when nothing is stored yet.
    var mPhoneNumber: String by preferenceDelegate(instance, "phoneNumber", "")
    var mUserName: String by preferenceDelegate(instance, "userName", "")
    var mPassword: String by preferenceDelegate(instance,"password", "")
    var mReceivePhoneNumber: String by preferenceDelegate(instance, "receive_phoneNumber", "")
    var mPostmanId: String by preferenceDelegate(instance, "postmanId", "")
    var isWorking: Boolean by preferenceDelegate(instance, "isWorking", false)
    // Kept as a string; it defaults to "0" here and is also set to "0" when the server sends an
    // empty value.
    var isSure: String by preferenceDelegate(instance, "isSure", "0")

    // Set from the password field on every next-button press, and login() reads it, so it must be
    // assigned before login() runs.
    lateinit var mPasswordStr: String
    lateinit var mProgressDialog: LoadingDialog
    // Lets onWindowFocusChanged move focus to the password field only the first time the window
    // gains focus.
    private var focusPending = true
    var loginType = 0

    private val tag = InputPasswordActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_password)
        //toolbar
        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)
        //点击其它地方自动关闭键盘
        hideKeyboardOnTouch(this, container)
        mProgressDialog = createProgressDialog(this)
        subscribeFinishEvents()

        // A missing extra gives 0, which sets no title and leaves the forget-password link hidden.
        loginType = intent.getIntExtra("login_type",0)
        updateTitleForLoginType(loginType)
        // Starts disabled because the field is empty; the text watcher enables it once one to
        // sixteen characters are entered.
        next_btn.isEnabled = false
        setButtonElevation(next_btn, 0f)
        if (mPhoneNumber.length != 0) {
            phone_number_iv.visibility = View.VISIBLE
            // Groups the stored number as three digits, four digits and the rest, so 13812345678
            // shows as 138 1234 5678; the grouping needs at least seven characters.
            phone_number_tv.text = mPhoneNumber.substring(0, 3) + " " + mPhoneNumber.substring(3, 7) + " " + mPhoneNumber.substring(7, mPhoneNumber.length)
        }

        password_til.getAnimatedEditText().addTextChangedListener(textWatcher)

        next_btn.setOnClickListener {
            mPasswordStr = password_til.getAnimatedEditText().text.toString()
            // Only type 2 calls the server here; every other type, including 4, forwards the
            // password and type to ConfirmPasswordActivity.
            if (loginType == 2) {
                login()
            } else {
                val intent = Intent(instance, ConfirmPasswordActivity::class.java).apply {
                    putExtra("password", mPasswordStr)
                    putExtra("login_type",loginType)
                }
                startActivity(intent)
            }
        }

        //忘记密码
        tv_forget_pwd.setOnClickListener {
            requestVerificationCode()
        }

        container.setOnTouchListener { v, event ->
            password_til.clearEditTextFocus()
            // Returning false means this listener does not consume the touch.
            false
        }
    }

    //monitor when activity's window got focus.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Flipping the flag to false means later focus gains, such as returning from another
        // activity, do not refocus the field.
        if (hasFocus && focusPending) {
            focusPending = !focusPending
            password_til.focusWithHint()
        }
    }

    // Both subscriptions are bound to the lifecycle, so they stop with the activity; either key
    // arriving on the bus finishes this screen.
    fun subscribeFinishEvents() {
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(),
                object : Consumer<String> {
                    override fun accept(t: String) {
                        if(t.equals(RxBusKeys.loginDone)){
                            finish()
                        }
                    }
                })

        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(),
                object : Consumer<String> {
                    override fun accept(t: String) {
                        if(t.equals(RxBusKeys.closeInputPassword)){
                            finish()
                        }
                    }
                })
    }


    // The forget-password link is hidden first and shown again only for types 2 and 4, the two
    // that use the login title.
    fun updateTitleForLoginType(type : Int) {
        tv_forget_pwd.visibility = View.GONE
        when (type) {
            1 -> login_title_tv.text = "设置密码"
            2 -> {
                login_title_tv.text = "登录"
                tv_forget_pwd.visibility = View.VISIBLE
            }
            3 -> login_title_tv.text = "设置新密码"
            4 -> {
                login_title_tv.text = "登录"
                tv_forget_pwd.visibility = View.VISIBLE
            }
            6 -> login_title_tv.text = "修改密码"
            else -> {
            }
        }
    }


    //登录
    fun login() {
        // The dialog is shown before the request and dismissed in doFinally, so it closes on
        // success, error or disposal.
        mProgressDialog.show()
        val service = ApiServiceFactory.createApiService(instance)
        // Sends the stored phone number, the typed password and the device id; the request runs on
        // the I/O scheduler and results arrive on the main thread.
        service.login(mPhoneNumber, mPasswordStr, SystemUtil.getDeviceId(instance)).compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally({ mProgressDialog.dismiss() })
                .subscribe(object : BaseObserver<UserInfo>() {
                    override fun onSuccess(mUserInfo: UserInfo) {
                        when {
                            // parseBoolean is true only for the text "true" in any letter case;
                            // any other result falls through to the status-text branches below.
                            java.lang.Boolean.parseBoolean(mUserInfo.result) -> {
                                //2.设置sp
                                mPostmanId = mUserInfo.pd.POSTMAN_ID
                                mUserName = mUserInfo.pd.NAME
                                mPassword = mPasswordStr
                                mReceivePhoneNumber = mUserInfo.pd.TAKE_PHONE
                                // ON_WORK must equal the on-duty text exactly; any other value,
                                // including empty, stores false.
                                if (mUserInfo.pd.ON_WORK.equals("上班")) {
                                    isWorking = true
                                } else {
                                    isWorking = false
                                }
                                isSure =
                                if (TextUtils.isEmpty(mUserInfo.pd.ISSURE)) {
                                    "0"
                                } else {
                                    mUserInfo.pd.ISSURE
                                }
                                //3.隐藏密码界面
                                startActivity(Intent(instance, MainActivity::class.java))
                                // Posting loginDone after starting MainActivity makes this
                                // activity's own subscription call finish(), along with any other
                                // screen listening for that key.
                                RxBus.getInstance().post(RxBusKeys.loginDone)
                            }
                            //当审核未通过，但信息不完整时，跳转到认证界面
                            mUserInfo.result.equals("未通过") -> {
                                this@InputPasswordActivity.showToast("审核未通过，信息不完整")
                                startActivity(Intent(instance, CertificationActivity::class.java))
                                RxBus.getInstance().post(RxBusKeys.loginDone)
                            }
                            //待审核时，跳转到注册成功界面
                            mUserInfo.result.equals("待审核") -> {
                                startActivity(Intent(instance, RegisterSuccessActivity::class.java))
                                RxBus.getInstance().post(RxBusKeys.loginDone)
                            }
                            else -> {
                                // Any unrecognised result text is treated as an error message and
                                // shown both under the field and as a toast.
                                password_til.showError(mUserInfo.result)
                                instance.showToast(mUserInfo.result)
                            }
                        }
                    }

                    // The base class handling runs first, then the exception message is shown; a
                    // null message appears as the text "null".
                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@InputPasswordActivity.showToast(responseException.message.toString())
                    }
                })
    }

    //text watcher
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            val text_length = editable.toString().length
            // For example, 8 characters enables the button, 17 disables it and shows the format
            // error, and clearing the field to 0 disables it and removes the error.
            if (text_length in 1..16) {
                next_btn.isEnabled = true
                setButtonElevation(next_btn, 3f)
            } else if (text_length > 16) {
                next_btn.isEnabled = false
                setButtonElevation(next_btn, 0f)
                password_til.showError("密码格式不正确")
            } else {
                password_til.clearError()
                next_btn.isEnabled = false
                setButtonElevation(next_btn, 0f)
            }
        }
    }

    //--------------------Menu-------------------------------//
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        // Only the home arrow is handled; other items return false without reaching the
        // superclass.
        return false
    }

    //get verification code
    fun requestVerificationCode(isAuthenticate : Boolean = true) {
        // Uses the same dialog and scheduling pattern as login(), and requests the code for the
        // stored phone number.
        mProgressDialog.show()
        val service = ApiServiceFactory.createApiService(instance)
        service.sendChangePasswordCode(mPhoneNumber).compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<VerificationCodeInfo>() {
                    override fun onSuccess(mVerificationCodeInfo: VerificationCodeInfo) {
                        // A response counts as sent only when it carries a non-null pd with a
                        // non-null PHONE; otherwise its result text is shown as a toast.
                        if (mVerificationCodeInfo.pd != null && mVerificationCodeInfo.pd.PHONE != null) {
                            val intent = Intent(instance, InputVerificationCodeActivity::class.java).apply {
                                // Type 3 is the set-new-password flow, matching the title chosen
                                // in updateTitleForLoginType.
                                putExtra("login_type", 3)
                                putExtra("isAuthenticate",isAuthenticate)
                            }
                            startActivity(intent)
                        } else {
                            instance.showToast(mVerificationCodeInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        instance.showToast(responseException.message.toString())
                    }
                })
    }
}
