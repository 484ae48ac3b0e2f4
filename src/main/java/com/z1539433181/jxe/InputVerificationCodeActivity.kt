/*
 * Collects a six-digit code for the phone number stored in preferences, then either checks it or
 * uses it to change that number. onCreate reads login_type and isAuthenticate from the intent,
 * sets the title, wires the code view's completion callback and starts a 60-second resend
 * countdown. A complete code goes to verifyCode, or straight to updatePhoneNumber when loginType
 * is 5. Each network call shows mProgressDialog and hides it in doFinally. A verified code opens
 * InputPasswordActivity for types 1, 3 and 6, while a successful phone change posts loginDone on
 * RxBus, which listenForFinish turns into finish().
 */
package com.z1539433181.jxe

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.view.MenuItem
import android.view.View

import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.UserInfo
import com.sollevia.retrofitutilskt.parcelable.VerificationCodeInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.widget.LoadingDialog
import com.z1539433181.jxe.widget.SixPwdView

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_input_verification_code.*

class InputVerificationCodeActivity : BaseActivity() {
    // Chooses the title and the branch taken after a complete code, and is forwarded as login_type
    // to InputPasswordActivity.
    var loginType: Int = 0
    private var countDownTimer: CountDownTimer? = null
    private val TAG = InputVerificationCodeActivity::class.java.simpleName
    // The activity itself, used as the Context for the preference delegates, toasts, colors and
    // API service creation.
    val instance: InputVerificationCodeActivity by lazy { this@InputVerificationCodeActivity }
    private var mUserToken by preferenceDelegate(instance, "userToken", "")
    // The number that codes are sent to and checked against, persisted under the "phoneNumber"
    // preference key.
    var mPhoneNumber by preferenceDelegate(instance, "phoneNumber", "")
    lateinit var mProgressDialog: LoadingDialog
    // When false, the title is fixed whatever loginType says.
    private var authenticateFlag = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_verification_code)
        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)
        mProgressDialog = this@InputVerificationCodeActivity.createProgressDialog(this)
        // Subscribes before any request can complete, so a loginDone posted by this screen's own
        // phone change is already observed.
        listenForFinish()
        loginType = intent.getIntExtra("login_type", 0)
        authenticateFlag = intent.getBooleanExtra("isAuthenticate", true)
        // Phone number shown grouped as "xxx xxxx rest"
        phone_number_tv.text = "" + mPhoneNumber.substring(0, 3) + " " + mPhoneNumber.substring(3, 7) + " " + mPhoneNumber.substring(7, mPhoneNumber.length)
        setTitleForLoginType(loginType)
        // setOnClickListener marks the view clickable, so a listener that does nothing keeps
        // clicks on it inert; it is then hidden.
        clip_board_tv.setOnClickListener(NoOpClickListener)
        clip_board_tv.visibility = View.INVISIBLE

        // Registering the listener also makes the view clickable, which is why startCountDown, run
        // later in onCreate, must come after this to disable it.
        count_down_tv.setOnClickListener({ resendCode() })

        verification_code_et.setListener(object : SixPwdView.PasswordListener {
            override fun onComplete(content: String?) {
                verification_tips_tv.setTextColor(ContextCompat.getColor(instance, R.color.colorAccent))
                // content is asserted non-null, so a null completion value throws here.
                if (content!!.length >= 6) {
                    if (loginType != 5) {
                        verifyCode(content)
                    } else {
                        // Type 5 skips verifyCode and sends the typed code with the stored number
                        // directly to the phone-change call.
                        updatePhoneNumber(content, mPhoneNumber)
                    }
                    if (!authenticateFlag) {
                        return
                    }
                } else {
                    // Fewer than six characters shows the error text and switches the tips color
                    // from colorAccent to notification_color.
                    verification_code_error_tv.text = "验证码输入错误"
                    verification_tips_tv.setTextColor(ContextCompat.getColor(instance, R.color.notification_color))
                    verification_code_et.setEtLine(100)
                }
            }

        })
        startCountDown()

    }

    fun listenForFinish() {
        // bindToLifecycle ties the subscription to the activity, so no finish() arrives after it
        // is torn down.
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), object : Consumer<String> {
            override fun accept(lifecycleType: String) {
                if (lifecycleType == RxBusKeys.loginDone) {
                    finish()
                }
            }
        })
    }

    fun setTitleForLoginType(type: Int) {
        // isAuthenticate=false takes priority over every loginType. Types outside 1..6 leave the
        // layout's title text unchanged.
        if (!authenticateFlag) {
            login_title_tv.text = "手机号认证"
            return
        }
        when (type) {
            1 -> login_title_tv.text = "注册"
            2 -> login_title_tv.text = "登录"
            3 -> login_title_tv.text = "忘记密码"
            4 -> login_title_tv.text = "登录"
            5 -> login_title_tv.text = "更换手机号"
            6 -> login_title_tv.text = "修改密码"
        }
    }

    private fun startCountDown() {
        // Resending is blocked until onFinish turns clicking back on.
        count_down_tv.isClickable = false
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(l: Long) {
                count_down_tv.setTextColor(ContextCompat.getColor(instance, R.color.primary_text))
                // Shows whole seconds left, truncated: a tick at 45300 ms gives 45 and renders
                // "0:45".
                count_down_tv.text = String.format("请稍候 0:%02d", l / 1000)
            }

            override fun onFinish() {
                count_down_tv.isClickable = true
                count_down_tv.setTextColor(ContextCompat.getColor(instance, R.color.colorAccent))
                count_down_tv.text = "重新获取验证码"
            }
        }
        countDownTimer!!.start()
    }

    fun resendCode() {
        // The spinner is shown before subscribing, and doFinally hides it after success, error or
        // disposal.
        mProgressDialog.show()
        ApiServiceFactory.createApiService(instance).sendChangePasswordCode(mPhoneNumber)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<VerificationCodeInfo>() {
                    override fun onSuccess(mVerificationCodeInfo: VerificationCodeInfo) {
                        // A response that carries the phone number in pd counts as sent and
                        // restarts the countdown. Otherwise the server's result text is shown and
                        // the resend button stays enabled.
                        if (mVerificationCodeInfo.pd != null && mVerificationCodeInfo.pd.PHONE != null) {
                            startCountDown()
                        } else {
                            instance.showToast(mVerificationCodeInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@InputVerificationCodeActivity.showToast(responseException.message.toString())
                    }
                })
    }

    fun verifyCode(mVerificationCode: String) {
        mProgressDialog.show()
        ApiServiceFactory.createApiService(instance).resetPasswordTestPhone(mVerificationCode, mPhoneNumber)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<VerificationCodeInfo>() {
                    override fun onSuccess(mVerificationCodeInfo: VerificationCodeInfo) {
                        // String.toBoolean is true only for "true", ignoring case, so any other
                        // result text takes the failure branch and is shown to the user.
                        if (mVerificationCodeInfo.result.toBoolean()) {
                            when (loginType) {
                                1 -> {
                                    startActivity(Intent(instance, InputPasswordActivity::class.java)
                                            .putExtra("login_type", loginType))
                                    finish()
                                }
                                3 -> {
                                    startActivity(Intent(instance, InputPasswordActivity::class.java)
                                            .putExtra("login_type", loginType))
                                    finish()
                                }
                                5 -> {
                                    // Here the code and number come from the server's pd payload
                                    // rather than from what was typed.
                                    updatePhoneNumber(mVerificationCodeInfo.pd.CODE, mVerificationCodeInfo.pd.PHONE)
                                }
                                6 -> {
                                    startActivity(Intent(instance, InputPasswordActivity::class.java)
                                            .putExtra("login_type", loginType))
                                    finish()
                                }
                            }
                        } else {
                            instance.showToast(mVerificationCodeInfo.result)
                            // Only this specific result string closes the screen; other failure
                            // texts leave the user free to retry.
                            if (mVerificationCodeInfo.result != null && mVerificationCodeInfo.result.equals("未注册")) {
                                finish()
                            }
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@InputVerificationCodeActivity.showToast(responseException.message.toString())
                    }
                })
    }

    fun updatePhoneNumber(code: String, phoneNumber: String) {
        mProgressDialog.show()
        ApiServiceFactory.createApiService(instance).changePhone(code, phoneNumber)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<UserInfo>() {
                    override fun onSuccess(mUserInfo: UserInfo) {
                        // Success toasts and posts loginDone, which closes this activity through
                        // listenForFinish and any other subscriber listening for that key.
                        if (mUserInfo.result.toBoolean()) {
                            this@InputVerificationCodeActivity.showToast("手机号更改成功")
                            RxBus.getInstance().post(RxBusKeys.loginDone)
                        } else {
                            this@InputVerificationCodeActivity.showToast(mUserInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@InputVerificationCodeActivity.showToast(responseException.message.toString())
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back key. Other items return false without
        // reaching super.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }
}
