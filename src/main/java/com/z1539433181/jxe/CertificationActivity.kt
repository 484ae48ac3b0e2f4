/*
 * Gathers the applicant details held in a PostmanInfo, shows whether its personal and
 * identity-photo sections are complete, and submits them. Details come from two sources: JSON
 * cached in preferences, read once in onCreate, and PostmanInfo objects posted on RxBus by the
 * screens this activity opens. Both feed updateCompleteStatus, whose two check icons are the only
 * state the next button reads. Submitting calls register, then, if that succeeds, login. A
 * successful login broadcasts loginDone and replaces this screen with the success screen.
 */
package com.z1539433181.jxe

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.google.gson.Gson
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.PostmanInfo
import com.sollevia.retrofitutilskt.parcelable.UserInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.widget.LoadingDialog
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_certification.*

class CertificationActivity : BaseActivity() {

    val tag = CertificationActivity::class.java.simpleName
    lateinit var mPostmanInfo: PostmanInfo
    val instance by lazy { this }
    lateinit var mProgressDialog: LoadingDialog
    // Persisted JSON of a PostmanInfo; it is cleared when it cannot be matched to the stored phone
    // number.
    var mPostmanInfoJsonStr by preferenceDelegate(this.instance, "postmanInfoJson", "")
    var mPhoneNumber by preferenceDelegate(this.instance, "phoneNumber", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certification)
        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)
        hideKeyboardOnTouch(this, container)

        // Subscribing before the cache is parsed means later bus posts overwrite the cached object
        // and recompute the icons.
        loadPostmanInfo()
        mProgressDialog = createProgressDialog(this)
        // Cached data is trusted only when its phone number equals the stored one. A null or
        // different number empties the cache, so the icons stay hidden and mPostmanInfo stays
        // unset until a bus post arrives.
        if (mPostmanInfoJsonStr.isNotEmpty()) {
            mPostmanInfo = Gson().fromJson(mPostmanInfoJsonStr, PostmanInfo::class.java)
            if (mPostmanInfo.phoneNumber != null) {
                if (mPostmanInfo.phoneNumber.equals(mPhoneNumber)) {
                    updateCompleteStatus(mPostmanInfo)
                } else {
                    mPostmanInfoJsonStr = ""
                }
            } else {
                mPostmanInfoJsonStr = ""
            }
        }
        layout_userinfo.setOnClickListener {
            val intent = Intent(this, PostmanInfoActivity::class.java)
            startActivity(intent)
        }
        layout_add_phone.setOnClickListener {
            val intent = Intent(this, PostmanPhotoActivity::class.java)
            startActivity(intent)
        }
        tv_agreement.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)
            startActivity(intent)
        }
        next_btn.setOnClickListener {
            // The icons are visible only after updateCompleteStatus has run on an assigned
            // mPostmanInfo, so passing both checks keeps the lateinit read below from failing.
            if (iv_icon_complete.visibility != View.VISIBLE) {
                showToast("个人信息不完整")
                return@setOnClickListener
            }
            if (iv_icon_complete2.visibility != View.VISIBLE) {
                showToast("实名认证不完整")
                return@setOnClickListener
            }
            if (!cb_agreement.isChecked) {
                showToast("请勾选阅读并同意《速达骑手合作协议》")
                return@setOnClickListener
            }
            submitCertification(mPostmanInfo)
        }
    }

    // Receives PostmanInfo updates posted on the bus while this activity is alive
    fun loadPostmanInfo() {
        // The subscription is tied to the activity lifecycle, so events stop being delivered once
        // the activity is destroyed.
        RxBus.getInstance().subscribe(PostmanInfo::class.java, bindToLifecycle<PostmanInfo>(),
                object : Consumer<PostmanInfo> {
                    override fun accept(info: PostmanInfo) {
                        mPostmanInfo = info
                        Log.i(tag, "--- PostmanInfo userPlaceADCode ---" + mPostmanInfo.userPlaceADCode)
                        updateCompleteStatus(mPostmanInfo)
                    }

                })
    }

    // The personal icon needs non-empty name, phone, ID number, province and city, plus positive
    // begin and end health years. Months and days are not checked. The photo icon needs the ID
    // front, back and holding photos. INVISIBLE is used instead of GONE, so the layout keeps its
    // space.
    fun updateCompleteStatus(postmanInfo: PostmanInfo) {
        if (!TextUtils.isEmpty(postmanInfo.userName) && !TextUtils.isEmpty(postmanInfo.phoneNumber) &&
                !TextUtils.isEmpty(postmanInfo.userIdCard) && !TextUtils.isEmpty(postmanInfo.userPlaceProvince) &&
                !TextUtils.isEmpty(postmanInfo.userPlaceCity) && postmanInfo.userHealthBeginYear > 0 &&
                postmanInfo.userHealthEndYear > 0) {
            iv_icon_complete.visibility = View.VISIBLE
        } else {
            iv_icon_complete.visibility = View.INVISIBLE
        }
        if (!TextUtils.isEmpty(postmanInfo.userIdCardPhotoFront) && !TextUtils.isEmpty(postmanInfo.userIdCardPhotoBack)
                && !TextUtils.isEmpty(postmanInfo.userIdCardPhoto)) {
            iv_icon_complete2.visibility = View.VISIBLE
        } else {
            iv_icon_complete2.visibility = View.INVISIBLE
        }
    }

    fun submitCertification(postmanInfo: PostmanInfo) {
        mProgressDialog.show()
        // The phone number fills two parameters. Dates are built without padding, so year 2023,
        // month 3, day 5 becomes "2023-3-5". Each photo field is non-null asserted and throws
        // before any request if it is null.
        ApiServiceFactory.createApiService(instance).register(postmanInfo.userName, postmanInfo.phoneNumber,
                postmanInfo.password, postmanInfo.userIdCard, postmanInfo.phoneNumber, postmanInfo.userPlaceADCode, postmanInfo.userPlaceCity,
                "${postmanInfo.userHealthBeginYear}-${postmanInfo.userHealthBeginMonth}-${postmanInfo.userHealthBeginDay}",
                "${postmanInfo.userHealthEndYear}-${postmanInfo.userHealthEndMonth}-${postmanInfo.userHealthEndDay}",
                postmanInfo.userIdCardPhotoFront!!, postmanInfo.userIdCardPhotoBack!!, postmanInfo.userIdCardPhoto!!,
                postmanInfo.userHealthPhoto!!)
                .compose(bindToLifecycle<UserInfo>())
                .compose(RxSchedulers.ioMainTransformer())
                .doOnTerminate {
                    // The dialog closes on both success and error.
                    mProgressDialog.dismiss()
                }
                .subscribeWith(object : BaseObserver<UserInfo>() {
                    override fun onSuccess(mUserInfo: UserInfo) {
                        // parseBoolean gives true only for "true" in any letter case. Any other
                        // result text is shown to the user as the error message.
                        if (java.lang.Boolean.parseBoolean(mUserInfo.result)) {
                            registerPostman(postmanInfo)
                        } else {
                            instance.showToast(mUserInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    fun registerPostman(postmanInfo: PostmanInfo) {
        // Logs in with the same phone and password just registered, sending this device's id.
        ApiServiceFactory.createApiService(instance).login(postmanInfo.phoneNumber,
                postmanInfo.password, SystemUtil.getDeviceId(instance))
                .compose(bindToLifecycle<UserInfo>())
                .compose(RxSchedulers.ioMainTransformer())
                .doOnTerminate {
                    this@CertificationActivity
                }
                .subscribeWith(object : BaseObserver<UserInfo>() {
                    override fun onSuccess(mUserInfo: UserInfo) {
                        // Besides a true result, the exact status string compared here also counts
                        // as success.
                        if (java.lang.Boolean.parseBoolean(mUserInfo.result) ||
                                mUserInfo.result == "待审核") {
                            // Broadcasts loginDone to other subscribers before this activity
                            // finishes.
                            RxBus.getInstance().post(RxBusKeys.loginDone)
                            val intent = Intent(instance, RegisterSuccessActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            instance.showToast(mUserInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // Runs the base observer handling first, then shows the exception message.
                        // A null message is shown as the text "null".
                        showToast(responseException.message.toString())
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back key; other items are left unhandled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return false
            }
        }
    }
}
