/*
 * Account settings screen with three actions: change phone number, change password and log out.
 * The property delegates below are backed by preferenceDelegate under fixed keys, so reading or
 * assigning them goes through that delegate rather than a plain field. Changing the password first
 * requests a verification code and opens the code-entry screen only when the reply carries a phone
 * number. Logging out clears these values, posts a loginOut event on RxBus and replaces this
 * screen with the splash screen.
 */
package com.z1539433181.jxe

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.RelativeLayout
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.parcelable.VerificationCodeInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.widget.CenteredToolbar
import com.z1539433181.jxe.widget.LoadingDialog

class SettingActivity : BaseActivity() {
    private val className = SettingActivity::class.java.simpleName
    /**
     * The lazy delegate just returns this activity; the preference delegates below receive it as
     * their first argument while the object is still being constructed.
     */
    val instance: SettingActivity by lazy { this }
    /*存放手机号*/
    var mPhoneNumber: String by preferenceDelegate(instance, "phoneNumber", "")
    /*存放用户名*/
    var mUserName: String by preferenceDelegate(instance, "userName", "")
    /*存放密码*/
    var mPassword: String by preferenceDelegate(instance, "password", "")
    /*存放用户令牌*/
    private var mUserToken: String by preferenceDelegate(instance, "userToken", "")
    /*存放接码手机号*/
    var mReceivePhoneNumber: String by preferenceDelegate(instance, "receive_phoneNumber", "")
    /*存放邮递员ID*/
    var mPostmanId: String by preferenceDelegate(instance, "postmanId", "")
    var isWorking: Boolean by preferenceDelegate(instance, "isWorking", false)
    /**
     * Kept as a string whose default and logout value is "0".
     */
    var isSure: String by preferenceDelegate(instance, "isSure", "0")
    lateinit var mProgressDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        val toolbar = findViewById<CenteredToolbar>(R.id.toolbar)
        setupToolbar(toolbar, "账户设置")

        // Must be assigned before any click can reach sendVerificationCode, which shows this
        // dialog.
        mProgressDialog = createProgressDialog(this)
        /*-----------------------------------------------------------------------------------------------
        |
        |   更换手机号
        |
         ------------------------------------------------------------------------------------------------*/
        findViewById<RelativeLayout>(R.id.layout_change_phone_number).setOnClickListener {
            var intent = Intent(instance, EnterPhoneNumberActivity::class.java)
            // Passes login_type 5; the password path below sends 6 to a different screen.
            intent.putExtra("login_type", 5)
            startActivity(intent)
        }
        /*-----------------------------------------------------------------------------------------------
        |
        |   修改密码
        |
         ------------------------------------------------------------------------------------------------*/
        findViewById<RelativeLayout>(R.id.layout_change_password).setOnClickListener {
            sendVerificationCode()
        }
        /*-----------------------------------------------------------------------------------------------
        |
        |   退出登录
        |
         ------------------------------------------------------------------------------------------------*/
        findViewById<RelativeLayout>(R.id.layout_exit_login).setOnClickListener {
            // Every stored account value is reset before the loginOut event is posted and the
            // splash screen started, then this activity finishes so back navigation does not
            // return to it.
            mUserName = ""
            mUserToken = ""
            mPassword = ""
            preferenceDelegate(instance, "userToken", mPassword)
            mPhoneNumber = ""
            preferenceDelegate(instance, "phoneNumber", mPhoneNumber)
            mReceivePhoneNumber = ""
            preferenceDelegate(instance, "account", mReceivePhoneNumber)
            mPostmanId = ""
            preferenceDelegate(instance, "account", mPostmanId)
            isWorking = false
            preferenceDelegate(instance, "account", isWorking)
            isSure = "0"
            preferenceDelegate(instance, "account", isSure)

            RxBus.getInstance().post(RxBusKeys.loginOut)
            val intent = Intent(instance, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * 发送验证码.
     *
     * @param isAuthenticate 传给验证码页面的 isAuthenticate 参数
     */
    fun sendVerificationCode(isAuthenticate: Boolean = true) {
        // doFinally below dismisses the dialog whether the request succeeds, fails or is disposed.
        mProgressDialog.show()
        // The code is requested for the stored mPhoneNumber; bindToLifecycle ties the request to
        // this activity and ioMainTransformer delivers the result on the main thread.
        ApiServiceFactory.createApiService(instance)
                .sendChangePasswordCode(mPhoneNumber.toString())
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribeWith(object : BaseObserver<VerificationCodeInfo>() {
                    override fun onSuccess(mVerificationCodeInfo: VerificationCodeInfo) {
                        // A reply counts as success only when both pd and pd.PHONE are non-null;
                        // otherwise the server's result text is shown as a toast and the user
                        // stays here.
                        if (mVerificationCodeInfo.pd != null && mVerificationCodeInfo.pd!!.PHONE != null) {
                            val intent = Intent(instance, InputVerificationCodeActivity::class.java)
                            intent.putExtra("login_type", 6)
                            intent.putExtra("isAuthenticate", isAuthenticate)
                            this@SettingActivity.startActivity(intent)
                            // This screen is closed once the code-entry screen is launched.
                            finish()
                        } else {
                            instance.showToast(mVerificationCodeInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // If the exception message is null, toString turns it into the text
                        // "null", which is what the toast shows.
                        instance.showToast(responseException.message.toString())
                    }
                })
    }


    /**
     * Only the toolbar home arrow is handled, acting like Back; any other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }
}
