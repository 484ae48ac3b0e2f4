/*
 * Collects a mobile number and, depending on the integer "login_type" extra, sends the user on to
 * a password screen, a registration check or a verification-code request. A TextWatcher groups
 * typed digits as 3-4-4 with spaces and enables the next button only for an 11-digit number that
 * passes ValidationUtils.isMobile. The click handler strips the spaces, stores the number in
 * phoneNumberStr and the "phoneNumber" preference, then picks the route. A loading dialog is shown
 * before each network call and dismissed when the call ends. An RxBus subscription closes the
 * screen when the loginDone string is posted.
 */
package com.z1539433181.jxe

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem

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
import com.z1539433181.jxe.utils.ValidationUtils
import com.z1539433181.jxe.widget.LoadingDialog

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_enter_phone_number.*

/**
 * 手机号码登录/注册
 */
class EnterPhoneNumberActivity : BaseActivity() {

    private val tag = EnterPhoneNumberActivity::class.java.simpleName
    // Lazily returns the activity itself; it serves as the Context for intents, API creation and
    // the preference delegate.
    val instance: EnterPhoneNumberActivity by lazy { this }

    // Assigned only in the click handler after validation; both request methods read it, so they
    // must run after that assignment.
    lateinit var phoneNumberStr: String
    // Per the code, 1 runs the registration check, 3 and 5 request a code, and any other value
    // opens InputPasswordActivity with the same type.
    var loginType: Int = 0
    // Reads and writes the "phoneNumber" preference, defaulting to an empty string.
    var mPhoneNumber: String by preferenceDelegate(instance, "phoneNumber", "")

    // Makes onWindowFocusChanged focus the field only the first time the window gains focus.
    private var isFirstFocus: Boolean = true

    lateinit var mProgressDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_phone_number)
        setupToolbar(toolbar, "")
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)

        this.hideKeyboardOnTouch(this, container)

        mProgressDialog = this.createProgressDialog(this)

        // Stays disabled until the watcher sees a valid 11-digit number; type 2 turns it on in
        // updateLoginTypeView, which runs afterwards.
        next_btn.isEnabled = false
        this.setButtonElevation(next_btn, 0f)

        observeFinishEvent()

        // A missing extra yields 0, which matches no case in updateLoginTypeView and leads the
        // click to the password screen with type 0.
        loginType = intent.getIntExtra("login_type", 0)
        updateLoginTypeView(loginType)

        phone_number_til.getAnimatedEditText().addTextChangedListener(phoneNumberWatcher)

        next_btn.setOnClickListener {
            // The watcher inserts spaces, so "138 0013 8000" becomes "13800138000" before
            // validation.
            val phoneNumber = phone_number_et.text.toString().replace(" ", "")
            if (ValidationUtils.isMobile(phoneNumber)) {
                phoneNumberStr = phoneNumber
                mPhoneNumber = phoneNumberStr
                if (loginType == 1) {  // 注册用户
                    checkUserRegistration()
                } else {
                    if (loginType == 5 || loginType == 3)
                        requestVerificationCode()
                    else
                        startActivity(Intent(instance, InputPasswordActivity::class.java).putExtra("login_type", loginType))

                }
            }
        }

        container.setOnTouchListener { _, _ ->
            phone_number_til.clearEditTextFocus()
            // Returning false leaves the touch event unconsumed after focus is cleared.
            false
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isFirstFocus) {
            // Flips the flag to false so later focus changes skip this block.
            isFirstFocus = !isFirstFocus
            phone_number_til.focusWithHint()
        }
    }

    private val phoneNumberWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Three cases: 11 or more digits that fail validation show an error; exactly 11 valid
            // digits enable the button; anything else, e.g. "1380" with 4 digits, clears the error
            // and disables the button.
            if (editable.toString().replace(" ", "").length >= 11 && !ValidationUtils.isMobile(editable.toString().replace(" ", ""))) { // 手机号格式不正确
                phone_number_til.showError("手机号格式不正确")
            } else if (editable.toString().replace(" ", "").length == 11 && ValidationUtils.isMobile(editable.toString().replace(" ", ""))) {
                next_btn.isEnabled = true
                this@EnterPhoneNumberActivity.setButtonElevation(next_btn, 3f)
            } else {
                if (phone_number_til.isErrorEnabled) phone_number_til.clearError()
                if (next_btn.isEnabled) next_btn.isEnabled = false
                this@EnterPhoneNumberActivity.setButtonElevation(next_btn, 0f)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reacts only when one character is typed or text is deleted. The setText calls below
            // replace the whole text, so the nested callback normally sees a larger count and does
            // not format again.
            if (count == 1 || count == 0) {
                val str = phone_number_et.text.toString().replace(" ", "")

                // Example: s is "138 " while the digits are "138", so the trailing space is
                // dropped.
                if (str.length <= 3 && s.toString().length == 4) {
                    // 手机号前三位后多输入了一个空格，清除第四个字符
                    phone_number_et.setText(str)
                }

                if (str.length > 3 && str.length < 8) {
                    // Example: digits "1380" become "138 0".
                    phone_number_et.setText("${str.substring(0, 3)} ${str.substring(3, str.length)}")
                }

                if (str.length > 7) {
                    // Example: digits "13800138" become "138 0013 8".
                    phone_number_et.setText("${str.substring(0, 3)} ${str.substring(3, 7)} ${str.substring(7, str.length)}")
                }
                // setText moves the cursor to the start, so it is put back at the end.
                phone_number_et.setSelection(phone_number_et.text.toString().length)
            }
        }
    }

    fun observeFinishEvent() {
        // The subscription is tied to this activity's lifecycle; only the loginDone string
        // finishes it.
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), Consumer<String> { s ->
            if (s == RxBusKeys.loginDone) {
                finish()
            }
        })
    }

    fun updateLoginTypeView(loginType: Int) {
        // Values outside 1 to 5 leave the layout's own texts.
        when (loginType) {
            1 -> {
                login_title_tv.text = "请输入手机号码"
                login_type_tv.text = "请输入您的常用手机号码"
            }
            2 -> {  // 使用手机号码 + 密码登录
                login_title_tv.text = "登录"
                login_type_tv.text = "请使用手机号码 + 密码登录"
                phone_number_til.setHint("请输入手机号码")
                next_btn.isEnabled = true
                this@EnterPhoneNumberActivity.setButtonElevation(next_btn, 3f)
            }
            3 -> {  // 使用手机号码 + 验证码 + 新密码设置
                login_title_tv.text = "忘记密码"
                login_type_tv.text = "请使用手机号码 + 验证码 + 新密码设置"
            }
            4 -> {
                login_title_tv.text = "登录"
                login_type_tv.text = "请使用手机号码+验证码登录"
            }
            5 -> {
                login_title_tv.text = "更换手机号"
                login_type_tv.text = "请使用新手机号码 + 验证码更换"
            }
        }
    }

    fun checkUserRegistration() {
        mProgressDialog.show()
        // doAfterTerminate dismisses the dialog after both success and error.
        ApiServiceFactory.createApiService(instance).testPhone(phoneNumberStr)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioMainTransformer())
            .doAfterTerminate { mProgressDialog.dismiss() }
            .subscribe(object : BaseObserver<UserInfo>() {
                override fun onSuccess(mUserInfo: UserInfo) {
                    // toBoolean is true only for the text "true" (any case); such a number is new
                    // and goes to the password screen as type 1. Otherwise "已注册" (registered)
                    // switches to password login type 2, "待审核" (pending review) opens
                    // RegisterSuccessActivity, and any other result is shown as a toast.
                    if (mUserInfo.result.toBoolean()) {
                        phone_number_til.clearError()
                        startActivity(Intent(instance, InputPasswordActivity::class.java).putExtra("login_type", 1))
                    } else {
                        when (mUserInfo.result) {
                            "已注册" -> {
                                startActivity(Intent(instance, InputPasswordActivity::class.java).putExtra("login_type", 2))
                            }
                            "待审核" -> {
                                startActivity(Intent(instance, RegisterSuccessActivity::class.java))
                            }
                            else -> {
                                showToast(mUserInfo.result)
                            }
                        }
                    }
                }

                override fun onFailure(responseException: HttpResponseException) {
                    super.onFailure(responseException)
                    showToast(responseException.message.toString())
                }
            })
    }

    /**
     * 获取验证码
     *
     * @param isAuthenticate 是否走验证码验证的判断
     */
    fun requestVerificationCode(isAuthenticate: Boolean = true) {
        mProgressDialog.show()
        ApiServiceFactory.createApiService(instance).sendChangePasswordCode(phoneNumberStr)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioMainTransformer())
            .doAfterTerminate { mProgressDialog.dismiss() }
            .subscribe(object : BaseObserver<VerificationCodeInfo>() {
                override fun onSuccess(mVerificationCodeInfo: VerificationCodeInfo) {
                    // A non-null PHONE in pd counts as success. The type and isAuthenticate flag
                    // are passed to the code screen, and this activity finishes at once instead of
                    // waiting for loginDone.
                    if (mVerificationCodeInfo.pd?.PHONE != null) {
                        mPhoneNumber = phoneNumberStr

                        val intent = Intent(instance, InputVerificationCodeActivity::class.java)
                        intent.putExtra("login_type", loginType)
                        intent.putExtra("isAuthenticate", isAuthenticate)
                        startActivity(intent)
                        finish()
                    } else {
                        // Without PHONE, the server's result text is shown instead.
                        instance.showToast(mVerificationCodeInfo.result)
                    }
                }

                override fun onFailure(responseException: HttpResponseException) {
                    super.onFailure(responseException)
                    instance.showToast(responseException.message.toString())
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home arrow behaves like the back key; other items return false so they
            // are not consumed here.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return false
    }


}
