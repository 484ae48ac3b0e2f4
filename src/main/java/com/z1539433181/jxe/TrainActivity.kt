/*
 * Shows details of a training site: on creation it sets the toolbar title and requests the site
 * info once. A "true" result with data fills the address, time range and phone fields; otherwise a
 * toast explains why. The toolbar's home button acts as back.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.view.MenuItem
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.UserTrainInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import kotlinx.android.synthetic.main.activity_train.*

class TrainActivity : BaseActivity() {
    private val tag = TrainActivity::class.java.simpleName

    // Lets the anonymous observer refer to the activity.
    val instance by lazy { this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train)

        setupToolbar(toolbar, "培训站点")

        loadTrainInfo()
    }

    /**
     * 获取站点信息
     */
    fun loadTrainInfo() {
        // The request is tied to this activity through bindToLifecycle. Its doFinally block does
        // nothing.
        ApiServiceFactory.createApiService(instance)
                .getTrainInfo()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                }
                .subscribe(object : BaseObserver<UserTrainInfo>() {
                    override fun onSuccess(mUserTrainInfo: UserTrainInfo) {
                        // This is an exact match, so "True" or "TRUE" falls to the else branch and
                        // shows as a toast.
                        if (mUserTrainInfo.result == "true") {
                            // A successful reply with no pd means there is no site to show.
                            if (mUserTrainInfo.pd != null) {
                                tv_train_address.text = mUserTrainInfo.pd.ADDRESS
                                // Joins both times with " - ", e.g. START_TIME "09:00" and
                                // END_TIME "17:00" give "09:00 - 17:00".
                                tv_train_time.text = "${mUserTrainInfo.pd.START_TIME} - ${mUserTrainInfo.pd.END_TIME}"
                                tv_train_phone.text = mUserTrainInfo.pd.PHONE
                            } else {
                                showToast("暂无培训站点")
                            }
                        } else {
                            showToast(mUserTrainInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        showToast("${responseException.message}")
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home button is handled: it runs onBackPressed and returns true. Any
        // other item returns false.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
