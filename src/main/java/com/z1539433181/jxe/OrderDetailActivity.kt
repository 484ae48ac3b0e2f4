/*
 * Fills the order screen in two passes: an order passed in from a list is shown at once from its
 * own fields, and the same views are overwritten when getOrderById succeeds. Every request is tied
 * to the Activity's lifecycle and delivered on the main thread; only loadOrder shows a failure to
 * the user, while loadImages and confirmMessage leave failures to BaseObserver's log line.
 */
package com.z1539433181.jxe

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.Goodslist
import com.sollevia.retrofitutilskt.parcelable.MessageListInfoDataBean
import com.sollevia.retrofitutilskt.parcelable.MyOrderInfoChild
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailChild
import com.sollevia.retrofitutilskt.parcelable.OrderDetailInfo
import com.sollevia.retrofitutilskt.parcelable.OrderImageInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.binder.OrderProductBinder
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import kotlinx.android.synthetic.main.activity_order_detail.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 订单详情
 * 我的订单传入 orderInfo（MyOrderInfoChild）、status（1:待续费，2:已完成）、ratio（收入比例，百分数）；
 * 消息传入 messageInfo 和 orderId，打开时把消息标记为已读。
 * 订单再由 getOrderById 取得，货物列表（REWARD.goodslist）用 OrderProductBinder 显示；订单照片由 getOrderImages 取得。
 */
class OrderDetailActivity : BaseActivity() {

    /**
     * The Activity itself, used as the Context for requests, views and Intents.
     */
    val instance: OrderDetailActivity by lazy { this }
    /**
     * status and ratio come from the extras and stay 0 when the caller leaves them out, which
     * blanks the status label and hides the income.
     */
    private var status = 0
    private var ratio = 0
    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        setupToolbar(toolbar, "订单详情")
        // Registered before the adapter is attached; tapping a goods row previews its PICPATH.
        adapter.register(Goodslist::class.java, OrderProductBinder { showImage(it.PICPATH) })
        recyclerview.layoutManager = LinearLayoutManager(instance)
        recyclerview.adapter = adapter
        // Starting the screen without extras throws here.
        val extras = intent.extras!!
        status = extras.getInt("status")
        ratio = extras.getInt("ratio")
        val orderInfo = extras.getParcelable<MyOrderInfoChild>("orderInfo")
        orderInfo?.apply { showOrder(ORDER_NO, SEND_ADDRESS, RECEIVE_ADDRESS, GETTIME, TOTAL_MONEY, orderDetailList) }
        // Only when opened from a message; a messageInfo whose ANNOUNCEMENT_ID is null throws.
        extras.getParcelable<MessageListInfoDataBean>("messageInfo")?.let { confirmMessage(it.ANNOUNCEMENT_ID!!) }
        (orderInfo?.ORDER_ID ?: extras.getString("orderId"))?.let {
            // The list order's ORDER_ID wins over an orderId extra; with neither, nothing is
            // requested and only the list copy, if any, is shown.
            loadOrder(it)
            loadImages(it)
        }
    }

    /**
     * 显示订单信息；状态只在我的订单的两种列表中显示，收入按 ratio 计算
     */
    private fun showOrder(orderNo: String?, sendAddress: String?, receiveAddress: String?, getTime: String?, totalMoney: String?,
                          details: List<OngoingOrderDetailChild>?) {
        tv_order_no.text = "订单编号：$orderNo"
        val state = details?.firstOrNull()?.STATE
        tv_order_status.text = when (status) {
            1 -> "待支付"
            // Under status 2 the first detail row's STATE picks the text: one of the three listed
            // codes gives the cancelled label, and any other STATE, or no rows at all, gives the
            // completed one.
            2 -> if (state == "9911" || state == "9912" || state == "9917") "已取消" else "已完成"
            else -> ""
        }
        text_address_send.text = sendAddress
        text_address_get.text = receiveAddress
        tv_order_time.text = getTime
        // A missing or unparseable total counts as 0.0 instead of failing.
        val money = totalMoney?.toDoubleOrNull() ?: 0.0
        // Example: total "25.5" with ratio 20 shows 25.50 and an income of 25.5 × 20 / 100 = 5.10;
        // with ratio 0 only the total is shown.
        tv_order_price.text = if (ratio > 0) "%.2f元（收入：%.2f元）".format(money, money * ratio / 100) else "%.2f元".format(money)
    }

    private fun showImage(url: String?) {
        startActivity(Intent(instance, PreviewActivity::class.java).putExtra("image_url", url))
    }

    fun loadOrder(orderId: String) {
        ApiServiceFactory.createApiService(instance)
                .getOrderById(orderId, SystemUtil.getDeviceId(instance))
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(object : BaseObserver<OrderDetailInfo>() {
                    override fun onSuccess(mOrderDetailInfo: OrderDetailInfo) {
                        // parseBoolean is true only for "true" in any letter case; any other
                        // result text counts as failure and is shown as the toast.
                        if (java.lang.Boolean.parseBoolean(mOrderDetailInfo.result)) {
                            mOrderDetailInfo.pd.order.apply {
                                showOrder(ORDER_NO, SEND_ADDRESS, RECEIVE_ADDRESS, GETTIME, TOTAL_MONEY, orderDetailList)
                                // A missing REWARD or goods list empties the list instead of
                                // keeping earlier rows; items are replaced wholesale, hence the
                                // full redraw below.
                                adapter.items = Items(REWARD?.goodslist ?: emptyList<Goodslist>())
                            }
                            adapter.notifyDataSetChanged()
                        } else {
                            showToast(mOrderDetailInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        // super keeps BaseObserver's log line ahead of the toast.
                        super.onFailure(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    /**
     * 订单各状态的照片（IMG1～IMG3），点击预览
     */
    fun loadImages(orderId: String) {
        ApiServiceFactory.createApiService(instance)
                .getOrderImages(orderId, "")
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(object : BaseObserver<OrderImageInfo>() {
                    override fun onSuccess(mOrderImageInfo: OrderImageInfo) {
                        // A failed result leaves the shown images untouched; only success clears
                        // and rebuilds the row.
                        if (!java.lang.Boolean.parseBoolean(mOrderImageInfo.result)) return
                        layout_order_images.removeAllViews()
                        // Each thumbnail is an 80 dp square converted to pixels for this device.
                        val size = DensityUtils.dp2px(instance, 80f)
                        // Each record gives up to three URLs in IMG1, IMG2, IMG3 order and null or
                        // empty ones are dropped, so two records with one image each give two
                        // thumbnails.
                        mOrderImageInfo.pd.list.flatMap { listOf(it.IMG1, it.IMG2, it.IMG3) }.filter { !it.isNullOrEmpty() }.forEach { url ->
                            val image = ImageView(instance)
                            layout_order_images.addView(image, LinearLayout.LayoutParams(size, size))
                            ImageLoader.with(instance).load(url).applyDefaults().into(image)
                            image.setOnClickListener { showImage(url) }
                        }
                    }
                })
    }

    /**
     * 标记消息已读，成功后通知列表刷新
     */
    fun confirmMessage(messageId: String) {
        ApiServiceFactory.createApiService(instance)
                .getAnnouncement(messageId, "柚递员")
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                        // A failed result posts nothing, so the message list is not told to
                        // refresh.
                        if (java.lang.Boolean.parseBoolean(mCommonResultInfo.result)) {
                            RxBus.getInstance().post(RxBusKeys.refreshMessageList)
                        }
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home item acts as back; other items are reported as not handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }
}
