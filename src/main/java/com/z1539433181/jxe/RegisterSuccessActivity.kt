/*
 * Shows the screen that follows a successful registration. It fills in the stored phone number and
 * the training details fetched from the API. On create it restyles the toolbar and starts the
 * training request, then shows the phone number read from preferences. The request's observer
 * writes the address, time range and contact phone into the views, or shows a toast. The toolbar's
 * home button goes back.
 */
package com.z1539433181.jxe

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.UserTrainInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import kotlinx.android.synthetic.main.activity_register_success.*

class RegisterSuccessActivity : BaseActivity() {
    private val tag: String = RegisterSuccessActivity::class.java.simpleName
    val instance by lazy { this }

    // Backed by the preference key "phoneNumber" with default "", so the phone field stays empty
    // when nothing was stored.
    var mPhoneNumber: String by preferenceDelegate(instance, "phoneNumber", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_success)

        setupToolbar(toolbar, "")

        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        // The !! assumes setupToolbar has already given the toolbar a navigation icon, so it must
        // run first.
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)

        hideKeyboardOnTouch(this, container)

        loadTrainInfo()
        tv_register_phone.text = mPhoneNumber
    }

    fun loadTrainInfo() {
        // The request is bound to this activity's lifecycle before the scheduler transformer is
        // applied, and its result reaches the views only through the observer below.
        ApiServiceFactory.createApiService(instance)
                .getTrainInfo()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                }
                .subscribe(object : BaseObserver<UserTrainInfo>() {
                    override fun onSuccess(mUserTrainInfo: UserTrainInfo) {
                        // Fields are filled only when result is exactly "true" and pd is present;
                        // otherwise result itself is toasted, so a "true" reply with no pd toasts
                        // "true".
                        if (mUserTrainInfo.result.equals("true") && mUserTrainInfo.pd != null) {
                            tv_train_address.text = mUserTrainInfo.pd.ADDRESS
                            // Shown as "START - END", e.g. "08:00 - 17:00".
                            tv_train_time.text = mUserTrainInfo.pd.START_TIME + " - " + mUserTrainInfo.pd.END_TIME
                            tv_train_phone.text = mUserTrainInfo.pd.PHONE
                        } else {
                            showToast(mUserTrainInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)

                        // The template turns a null message into the text "null".
                        showToast("${responseException.message}")
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
