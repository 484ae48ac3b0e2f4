/*
 * Shows the outcome recorded for an order exception and marks the related message as handled.
 * onCreate reads a MessageListInfoDataBean from the "messageInfo" extra and, when it is present,
 * starts two independent requests with its ids. loadOrderDetail fetches the order's exception
 * record and fills the result views from it. confirmMessage reports the message to the server and,
 * on success, posts refreshMessageList on RxBus so that subscribers holding a message list can
 * reload it. Both requests are composed through bindToLifecycle and
 * RxSchedulers.ioMainTransformer, and both report failures as toasts.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.MessageListInfoDataBean
import com.sollevia.retrofitutilskt.parcelable.OrderExceptionInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.widget.CenteredToolbar

class OrderResultActivity : BaseActivity() {

    private val simpleName: String = OrderResultActivity::class.java.simpleName
    /**
     * Resolves to the activity itself, and is passed as the context for creating the API service
     * and for placing phone calls.
     */
    val instance: OrderResultActivity by lazy { this }
    /**
     * Set once in onCreate from the "messageInfo" extra; when that extra is absent it stays null,
     * no request is made, and the views keep their layout defaults.
     */
    private var messageInfo: MessageListInfoDataBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_result)
        val toolbar = findViewById<CenteredToolbar>(R.id.toolbar)
        setupToolbar(toolbar, "处理结果")
        messageInfo = intent.extras.getParcelable("messageInfo")
        // The two requests start together and do not depend on each other, so the detail views and
        // the message confirmation may complete in either order.
        messageInfo?.let {
            loadOrderDetail(it.ORDER_ID!!)
            confirmMessage(it.ANNOUNCEMENT_ID!!, "柚递员")
        }
    }

    /**
     * Fills the result views only when result reads "true" (Kotlin's toBoolean ignores case, so
     * "TRUE" also passes) and pd is present; any other result string, such as "false", is shown as
     * the toast text instead.
     */
    fun loadOrderDetail(orderId: String) {
        ApiServiceFactory.createApiService(instance)
                .getOrderException(orderId)
                .compose(bindToLifecycle<OrderExceptionInfo>())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { }
                .subscribe(object : BaseObserver<OrderExceptionInfo>() {
                    override fun onSuccess(mOrderExceptionInfo: OrderExceptionInfo) {
                        if (mOrderExceptionInfo.result.toBoolean() && mOrderExceptionInfo.pd != null) {
                            findViewById<TextView>(R.id.tv_order_id).text = mOrderExceptionInfo.pd.ORDER_NO
                            var type = ""
                            var reason = ""
                            // Only three state codes are recognised; any other code leaves type
                            // and reason as empty strings, which then blank their views below.
                            when (mOrderExceptionInfo.pd.STATE) {
                                "9902" -> {
                                    type = "退回"
                                    reason = "原因：${mOrderExceptionInfo.pd.COMPLAINT_REMARK}"
                                }
                                "9903" -> {
                                    type = "退款"
                                    reason = "惩罚金额：${mOrderExceptionInfo.pd.POST_STATE}元"
                                }
                                "9904" -> {
                                    type = "转单"
                                    // For this state the reason row is hidden and the user row
                                    // shows REALNAME and TAKE_PHONE joined by a space; tapping
                                    // that row dials TAKE_PHONE.
                                    findViewById<TextView>(R.id.tv_order_result_user).text = "${mOrderExceptionInfo.pd.REALNAME} ${mOrderExceptionInfo.pd.TAKE_PHONE}"
                                    findViewById<LinearLayout>(R.id.layout_order_result_reason).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.layout_order_result_user).setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View?) {
                                            SystemUtil.callPhone(instance, mOrderExceptionInfo.pd.TAKE_PHONE)
                                        }
                                    })
                                }
                            }
                            // These lines run for every state, so the type and reason views are
                            // always overwritten, even with empty text.
                            findViewById<TextView>(R.id.tv_order_result_type).text = type
                            findViewById<TextView>(R.id.tv_order_result_reason).text = reason
                            findViewById<TextView>(R.id.tv_order_result_time).text = mOrderExceptionInfo.pd.LAST_MODIFY_TIME
                            findViewById<TextView>(R.id.tv_order_result_time2).text = mOrderExceptionInfo.pd.CREATE_TIME
                        } else {
                            this@OrderResultActivity.showToast(mOrderExceptionInfo.result)
                        }
                    }

                    // BaseObserver's own failure handling runs first; the message is then put
                    // through a string template, so a null message is shown as the text null.
                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@OrderResultActivity.showToast("${responseException.message}")
                    }
                })
    }


    /**
     * Sends the message id together with the type string passed in from onCreate; only a "true"
     * result posts the refresh event, and any other result is shown as a toast without posting.
     */
    fun confirmMessage(messageId: String, type: String) {
        ApiServiceFactory.createApiService(instance)
                .getAnnouncement(messageId, type)
                .compose(bindToLifecycle<CommonResultInfo>())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { }
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                        if (mCommonResultInfo.result.toBoolean()) {
                            RxBus.getInstance().post(RxBusKeys.refreshMessageList)
                        } else {
                            this@OrderResultActivity.showToast(mCommonResultInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@OrderResultActivity.showToast("${responseException.message}")
                    }
                })
    }

    /**
     * The toolbar's home button behaves like back; other items return false without reaching the
     * superclass.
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
