/*
 * Screen that fetches the rider agreement text from the API and shows it. onCreate styles the
 * toolbar, builds the progress dialog and then starts loadAgreement. The request runs on the IO
 * thread and delivers on the main thread. It is tied to the activity lifecycle, and the dialog is
 * hidden when the stream ends.
 */
package com.z1539433181.jxe

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem

import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.AgreementInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.widget.LoadingDialog
import io.reactivex.functions.Action
import kotlinx.android.synthetic.main.activity_agreement.*

class AgreementActivity : BaseActivity() {

    private val className = AgreementActivity::class.java.simpleName
    val instance by lazy { this }

    // Must be assigned in onCreate before loadAgreement runs, because loadAgreement shows it at
    // once and the stream's end dismisses it.
    lateinit var mProgressDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
        setupToolbar(toolbar, "飞鸟跑腿骑手合作协议")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        // The !! relies on setupToolbar having enabled home-as-up, which gives the toolbar its
        // navigation icon. The filter tints that icon so it shows on the white background.
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)
        hideKeyboardOnTouch(this, container)

        mProgressDialog = createProgressDialog(this)
        loadAgreement()
    }

    fun loadAgreement() {
        mProgressDialog.show()
        // bindToLifecycle disposes the request when the activity reaches the matching lifecycle
        // event. doFinally then dismisses the dialog after success, error or disposal.
        ApiServiceFactory.createApiService(instance)
                .getAgreement("'POSTMAN'")
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action { mProgressDialog.dismiss() })
                .subscribe(object : BaseObserver<AgreementInfo>() {
                    override fun onSuccess(mAgreementInfo: AgreementInfo) {
                        // Kotlin's String.toBoolean is true only for "true" in any letter case. So
                        // "TRUE" shows the content, while any other text, such as "false" or a
                        // message, is shown as a toast.
                        when (mAgreementInfo.result.toBoolean()) {
                            true -> {
                                // Two leading spaces indent the first line of the agreement text.
                                tv_agreement_content.text="  "+mAgreementInfo.pd.CONTENT
                            }
                            false -> {
                                instance.showToast(mAgreementInfo.result)
                            }
                        }
                    }
                    // The base handler runs first, then the exception message is toasted. A null
                    // message shows as the text "null".
                    override fun onError(responseException: HttpResponseException) {
                        super.onError(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }
    // Same handling as the about screen: the up arrow goes back and returns true, and other items
    // return false.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var back = false
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                back = true
            }
        }
        return back
    }
}
