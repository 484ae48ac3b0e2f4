/*
 * Acts as the launch screen: it lays out three entry links, then after a short delay either logs
 * in again with the stored phone number and password or opens EnterPhoneNumberActivity.
 * Credentials and profile fields live in delegated properties keyed by the constants below, so
 * values written after one login are what the next launch reads. login() sends those credentials
 * with the device id and sorts the reply three ways: open mIntent, open RegisterSuccessActivity,
 * or go back to phone entry. The screen closes itself when that request ends, and also when a
 * loginDone string arrives on RxBus.
 */
package com.z1539433181.jxe

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.UserInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.utils.AppProcessHelper
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_splash.*

const val PHONE_NUMBER = "phoneNumber"
const val USER_NAME = "userName"
const val PASSWORD = "password"
const val IS_WORKING = "isWorking"
const val POSTMAN_ID = "postmanId"
const val IS_SURE = "isSure"
const val RECEIVE_PHONE_NUMBER = "receive_phoneNumber"

/**
 * Extra read by EnterPhoneNumberActivity; this screen sends 1 for register, 2 for password login
 * and 3 for forgotten password.
 */
const val LOGIN_TYPE = "login_type"

class SplashActivity : BaseActivity(), View.OnClickListener {
    private val tag = SplashActivity::class.java.simpleName

    /**
     * Names the activity inside anonymous objects such as the BaseObserver, where this would mean
     * the observer.
     */
    val instance by lazy { this }

    /**
     * Each property reads and writes through preferenceDelegate under its key, falling back to the
     * default given.
     */
    var mPhoneNumber by preferenceDelegate(instance, PHONE_NUMBER, "")
    var mUserName by preferenceDelegate(instance, USER_NAME, "")
    var mPassword by preferenceDelegate(instance, PASSWORD, "")
    var mPostmanId by preferenceDelegate(instance, POSTMAN_ID, "")
    var mReceivePhoneNumber by preferenceDelegate(instance, RECEIVE_PHONE_NUMBER, "")
    var isWorking by preferenceDelegate(instance, IS_WORKING, false)
    /**
     * Kept as a string with default "0"; login() writes "0" back whenever the server's ISSURE is
     * empty.
     */
    var isSure by preferenceDelegate(instance, IS_SURE, "0")

    /**
     * Set in onCreate and handed to AppProcessHelper; login() starts it again on a successful
     * login.
     */
    lateinit var mIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLightStatusBar(this, window.decorView)
        setContentView(R.layout.activity_splash)

        registerExitListener()

        mIntent = Intent(this, MainActivity::class.java)
        AppProcessHelper.registerProcess(instance, mIntent)

        register_tv.setOnClickListener(this)
        password_login_tv.setOnClickListener(this)
        forget_password_tv.setOnClickListener(this)

        // Runs 500 ms after creation. Auto-login needs both the phone number and the password to
        // be non-empty. Otherwise it opens phone entry with type 1 and finishes here, while the
        // login path finishes in its doFinally.
        android.os.Handler().postDelayed({
            // 已保存手机号和密码时自动登陆
            if (mPhoneNumber.isNotEmpty() && mPassword.isNotEmpty()) {
                login()
            } else {
                val intent = Intent(this, EnterPhoneNumberActivity::class.java)
                intent.putExtra(LOGIN_TYPE, 1)
                startActivity(intent)
                finish()
            }
        }, 500)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // 隐藏虚拟按键
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }

    /**
     * 接收退出监听
     */
    fun registerExitListener() {
        // Listens for any String posted on RxBus and finishes only on RxBusKeys.loginDone. Other
        // strings are ignored.
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), object : Consumer<String> {
            override fun accept(t: String) {
                if (t == RxBusKeys.loginDone) {
                    finish()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        val intent = Intent(this, EnterPhoneNumberActivity::class.java)
        // Adds LOGIN_TYPE by which link was tapped. Unlike the delayed path, this screen stays
        // open behind the new one.
        when (v!!.id) {
            R.id.register_tv -> {
                intent.putExtra(LOGIN_TYPE, 1)
            }
            R.id.password_login_tv -> {
                intent.putExtra(LOGIN_TYPE, 2)
            }
            R.id.forget_password_tv -> {
                intent.putExtra(LOGIN_TYPE, 3)
            }
        }
        startActivity(intent)
    }

    /**
     * 登陆
     */
    fun login() {
        // The reply goes to the observer below, and doFinally closes this screen after any
        // outcome. So each branch that opens another screen replaces the splash with it.
        ApiServiceFactory.createApiService(instance)
                // 登陆
                .login(mPhoneNumber, mPassword, deviceId = SystemUtil.getDeviceId(instance))
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { finish() }
                .subscribe(object : BaseObserver<UserInfo>() {
                    override fun onSuccess(mUserInfo: UserInfo) {
                        // String.toBoolean() is true only for "true" (any case). "待审核" and every
                        // other result fall to the later branches.
                        if (mUserInfo.result.toBoolean()) {
                            mPostmanId = mUserInfo.pd.POSTMAN_ID
                            mUserName = mUserInfo.pd.NAME
                            mReceivePhoneNumber = mUserInfo.pd.TAKE_PHONE
                            // Only the exact value "上班" sets isWorking to true. Any other value,
                            // empty included, sets it to false.
                            if (mUserInfo.pd.ON_WORK == "上班") {
                                isWorking = true
                            } else {
                                isWorking = false
                            }
                            isSure = if (TextUtils.isEmpty(mUserInfo.pd.ISSURE)) {
                                "0"
                            } else {
                                mUserInfo.pd.ISSURE
                            }
                            // 跳转主页
                            startActivity(mIntent)
                        } else if (mUserInfo.result == "待审核") {
                            // This branch handles a pending-review result: it opens
                            // RegisterSuccessActivity and leaves the stored values as they are.
                            startActivity(Intent(instance, RegisterSuccessActivity::class.java))
                        } else {
                            // Shows the server's message and clears the phone number, password,
                            // postman id and receiving number. The next launch then skips
                            // auto-login. mUserName, isWorking and isSure keep their old values.
                            instance.showToast(mUserInfo.result)
                            mReceivePhoneNumber = ""
                            mPhoneNumber = ""
                            mPassword = ""
                            mPostmanId = ""
                            val intent = Intent(instance, EnterPhoneNumberActivity::class.java)
                            intent.putExtra(LOGIN_TYPE, 1)
                            startActivity(intent)
                        }
                    }

                    // Stored credentials are left as they are, so the next launch tries auto-login
                    // again.
                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        showToast("${responseException.message}")
                        val intent = Intent(instance, EnterPhoneNumberActivity::class.java)
                        intent.putExtra(LOGIN_TYPE, 1)
                        startActivity(intent)
                    }
                })
    }
}
