/*
 * Lets the user report a problem with an in-transit order received as the "ongoingOrderDetail"
 * extra. The done menu action checks the description, and submitReport sends it with the order's
 * fields. If that report succeeds, the first request's doFinally chains updateOrderStatus. Only
 * that second request posts the refresh event, toasts success and finishes the screen. One
 * progress dialog spans both requests. It is shown before the first and dismissed either when the
 * report is not accepted or when the status update ends.
 */
package com.z1539433181.jxe

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.widget.LoadingDialog
import kotlinx.android.synthetic.main.activity_report.*

class ReportActivity : BaseActivity() {
    private val tag: String = ReportActivity::class.java.simpleName
    val instance by lazy { this }

    // Created in onCreate and shared by both requests; whichever request ends the chain dismisses
    // it.
    lateinit var mProgressDialog: LoadingDialog
    lateinit var mOngoingOrderDetailInfo: OngoingOrderDetailInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)

        setupToolbar(toolbar, "申报异常")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)

        hideKeyboardOnTouch(this, container)

        mProgressDialog = createProgressDialog(this)

        //获取运输中订单详情
        val intent = intent
        // The done action checks isInitialized before reading this.
        mOngoingOrderDetailInfo = intent.extras.getParcelable("ongoingOrderDetail")
    }

    /**
     * 申报
     */
    fun submitReport(orderId: String, reportContent: String, orderType: String, orderPayMoney: String,
                     orderInsurance: String, orderUserId: String, orderStatus: String, orderRemark: String) {
        if (instance != null && !instance.isDestroyed && !instance.isFinishing) {
            mProgressDialog.show()
        }

        // Captured by the observer and doFinally: onSuccess sets it before doFinally reads it when
        // the stream terminates, so it decides whether the second request runs.
        var reported = false
        ApiServiceFactory.createApiService(instance)
                .sendOrderException(orderId, reportContent, orderType, orderPayMoney, orderInsurance, orderUserId,
                        orderStatus, orderRemark)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                    // The status change to "9991" is a second request issued from this block once
                    // the report has succeeded. The success toast, refresh event and finish all
                    // depend on that request.
                    if (reported) {
                        updateOrderStatus(orderId, "9991")
                    } else if (mProgressDialog.isShowing) {
                        // When the report succeeded the dialog is left showing, so it covers the
                        // status update too.
                        mProgressDialog.dismiss()
                    }
                }
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(commonResultInfo: CommonResultInfo) {
                        // Kotlin's toBoolean ignores case, so "TRUE" counts as reported here,
                        // while updateOrderStatus compares with exactly "true".
                        reported = commonResultInfo.result.toBoolean()
                        if (!commonResultInfo.result.toBoolean()) {
                            showToast(commonResultInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)

                        // A failure leaves reported false, so doFinally only dismisses the dialog.
                        showToast("${responseException.message}")
                    }
                })
    }

    /**
     * 修改订单状态
     */
    fun updateOrderStatus(orderId: String, orderStatus: String) {
        ApiServiceFactory.createApiService(instance)
                .editOrderState(orderId, orderStatus)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                    // Runs on success and failure alike, ending the dialog opened in submitReport.
                    if (mProgressDialog != null && mProgressDialog.isShowing) {
                        mProgressDialog.dismiss()
                    }
                }
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                        if (mCommonResultInfo.result.equals("true")) {
                            // Posts the refreshOngoingOrders key on the bus before finishing, so
                            // subscribers hear of the change while the toast is still shown.
                            RxBus.getInstance().post(RxBusKeys.refreshOngoingOrders)
                            showToast("申报成功")
                            finish()
                        } else {
                            showToast(mCommonResultInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)

                        showToast("${responseException.message}")
                    }
                })
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing first keeps repeated prepare calls from adding the menu items twice.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_report, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_done -> {
                if (this::mOngoingOrderDetailInfo.isInitialized) {
                    if (mOngoingOrderDetailInfo != null) {
                        val desc = et_desc.text.toString()

                        // An empty description asks for a reason. 151 or more characters gives the
                        // limit toast. Lengths 1 to 150 are submitted, counted in UTF-16 chars.
                        if (desc != null && desc.length > 0) {
                            if (desc.length > 150) {
                                showToast("请将内容限制在150字符内")
                            } else {
                                // Every field goes through a string template, so a null field is
                                // sent as the text "null".
                                submitReport("${mOngoingOrderDetailInfo.ORDER_ID}", desc,
                                        "${mOngoingOrderDetailInfo.ORDERTYPE}", "${mOngoingOrderDetailInfo.PAY_MONEY}",
                                        "${mOngoingOrderDetailInfo.GOODINSURANCE}", "${mOngoingOrderDetailInfo.SEND_USER}",
                                        "${mOngoingOrderDetailInfo.STATE}", "${mOngoingOrderDetailInfo.REMARK}")
                            }
                        } else {
                            showToast("请填写异常原因")
                        }
                    }

                }
                // The click is consumed even when validation stopped the submit.
                true
            }
            else -> false
        }
    }
}
