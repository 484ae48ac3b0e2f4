/*
 * Shows a full-screen popup for a pushed order, fills it with order details from the server, and
 * lets the user grab the order. showOrder builds the dialog and calls fetchOrderDetail. When that
 * request succeeds, fillOrderDialog binds the views, starts a ride-route search for the user's
 * distance, shows the dialog, and runs an optional 5-second grab lock followed by a 10-second
 * auto-close. A grab goes through checkUnfinishedOrder, then grabOrder, then sendOrderDistance,
 * each starting only when the previous request reports success. The shared dialog field is
 * replaced on each accepted push, so timers capture the instance they were started for.
 */
package com.z1539433181.jxe.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RideRouteResult
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.OrderDetailInfo
import com.sollevia.retrofitutilskt.parcelable.OrderDetailInfoDataBeanChild
import com.sollevia.retrofitutilskt.parcelable.PushOrderInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.trello.rxlifecycle2.android.ActivityEvent
import com.z1539433181.jxe.MainActivity
import com.z1539433181.jxe.R
import com.z1539433181.jxe.SplashActivity
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.utils.RouteSearchHelper
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.utils.TimeUtils
import io.reactivex.functions.Action
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OrderPopup {
    /**
     * The current popup. showOrder replaces it and every later method reads it, so fillOrderDialog
     * must run after showOrder has set its content view.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var dialog: Dialog
    private val tag = OrderPopup::class.java.simpleName

    /**
     * Returns true only when the push carries a non-empty order id and no popup is currently
     * showing. The dialog is built here but shown later by fillOrderDialog once the detail request
     * succeeds. The `as MainActivity` cast throws ClassCastException for any other activity.
     */
    fun showOrder(activity: Activity, pushOrderInfo: PushOrderInfo, mLatitude: String, mLongitude: String, isCountdown: Boolean): Boolean {
        val orderId = pushOrderInfo.ORDER_ID
        if (null != orderId && orderId.isNotEmpty()) {
            // A second push while a popup is visible is refused. A dismissed or never-shown dialog
            // is simply replaced by a new instance.
            if (::dialog.isInitialized && dialog.isShowing) return false
            dialog = Dialog(activity, R.style.Theme_Light_NoTitle_Dialog)
            // Makes the dialog window fill the screen with no decor padding and no open or close
            // animation.
            dialog.window?.let { window ->
                with(window) {
                    decorView.setPadding(0, 0, 0, 0)
                    val lp = attributes
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT
                    attributes = lp
                    setGravity(Gravity.CENTER)
                    setWindowAnimations(R.style.DialogNoAnimation)
                }
            }
            dialog.setContentView(R.layout.layout_order)
            val instance = activity as MainActivity
            instance.let {
                fetchOrderDetail(it, orderId, mLatitude, mLongitude, isCountdown)
            }
            return true
        }
        return false
    }

    /**
     * Binds an order's details to the views of the current dialog and then shows it. Every
     * findViewById cast assumes the layout set in showOrder, so a mismatched layout fails here
     * with a cast or null error.
     */
    fun fillOrderDialog(activity: MainActivity, pushOrderInfo: OrderDetailInfoDataBeanChild, mLatitude: String, mLongitude: String, isCountdown: Boolean) {

        val tvMoney = dialog.findViewById(R.id.tv_money) as TextView
        val layoutMoney = dialog.findViewById(R.id.layout_money) as LinearLayout
        val tvDistance = dialog.findViewById(R.id.tv_distance) as TextView
        val tvWeight = dialog.findViewById(R.id.tv_weight) as TextView
        val ivTransport = dialog.findViewById(R.id.iv_transport) as ImageView
        val tvTransport = dialog.findViewById(R.id.tv_transport) as TextView
        val layoutTransport = dialog.findViewById(R.id.layout_transport) as RelativeLayout
        val tvOrderType = dialog.findViewById(R.id.tv_order_type) as TextView
        val tvSendAddress = dialog.findViewById(R.id.tv_send_address) as TextView
        val tvReceiveAddress = dialog.findViewById(R.id.tv_receive_address) as TextView
        val ivAddressVip = dialog.findViewById(R.id.iv_address_vip) as ImageView
        val tvRemark = dialog.findViewById(R.id.tv_remark) as TextView
        val tvDistance1 = dialog.findViewById(R.id.tv_distance1) as TextView
        val tvGetTime = dialog.findViewById(R.id.tv_gettime) as TextView
        val ivOrderLabel = dialog.findViewById(R.id.iv_order_label) as ImageView
        val ivImage = dialog.findViewById(R.id.iv_image) as ImageView
        val btnGrab = dialog.findViewById(R.id.btn_grab) as LinearLayout
        val layoutAction = dialog.findViewById(R.id.layout_action) as LinearLayout
        val layoutSendPoint = dialog.findViewById(R.id.layout_send_point) as RelativeLayout
        val tvOrderDo = dialog.findViewById(R.id.tv_order_do) as TextView
        val ivTimeIcon = dialog.findViewById(R.id.iv_time_icon) as ImageView
        (dialog.findViewById(R.id.iv_close) as ImageView).setOnClickListener { dialog.dismiss() }
        val tvMarkup = dialog.findViewById(R.id.tv_markup) as TextView
        val tvCloseTimer = dialog.findViewById(R.id.tv_close_timer) as TextView

        // The grab button listener gets this popup, the order and the countdown flag. The button
        // stays disabled during the grab lock below.
        btnGrab.setOnClickListener(GrabClickListener(this, pushOrderInfo, activity, isCountdown))
        if (pushOrderInfo.VIPIMG != null && pushOrderInfo.VIPIMG!!.isNotEmpty()) {
            ivImage.visibility = View.VISIBLE
            ImageLoader.with(activity)
                    .load(pushOrderInfo.VIPIMG)
                    .into(ivImage)
        } else {
            ivImage.visibility = View.GONE
        }
        ivImage.setOnClickListener(ImageClickListener(activity, pushOrderInfo))
        layoutAction.setOnClickListener(RemarkClickListener(pushOrderInfo, activity))
        // Written later by the asynchronous route callback and used only for the distance label.
        // It is still 0 when the code below runs.
        var distance1 = 0f

        // The callback reads the first ride path's distance in metres and shows it in kilometres
        // with two decimals. For example, 1500f becomes "1.50". A null result, a different result
        // type or an empty path list leaves the label unchanged.
        val routeSearchHelper = RouteSearchHelper(activity, onRouteSearched = { result, _ ->
            if (result != null && result is RideRouteResult) {
                val path = result.paths
                if (path != null && path.size > 0) {
                    distance1 = path[0].distance
                    Log.i(tag, "--- distance1 ---$distance1")
                    tvDistance1.text = "距您%.2f公里".format(distance1 / 1000)
                }
            }
        })
        // For order type "100203" the route goes to the receive point, and for every other type it
        // goes to the send point. Non-numeric location strings throw NumberFormatException, and a
        // null target coordinate throws through `!!`.
        if (pushOrderInfo.ORDERTYPE == "100203") {
            routeSearchHelper.calculateRideRoute(
                    LatLonPoint(mLatitude.toDouble(), mLongitude.toDouble()),
                    LatLonPoint(pushOrderInfo.RECEIVE_POINT_X!!.toDouble(), pushOrderInfo.RECEIVE_POINT_Y!!.toDouble()))
        } else {
            routeSearchHelper.calculateRideRoute(
                    LatLonPoint(mLatitude.toDouble(), mLongitude.toDouble()),
                    LatLonPoint(pushOrderInfo.SEND_POINT_X!!.toDouble(), pushOrderInfo.SEND_POINT_Y!!.toDouble()))
        }

        val mTotalDistance = pushOrderInfo.TOTAL_DISTANCE
        if (mTotalDistance != null && mTotalDistance.isNotEmpty()) {
            // TOTAL_DISTANCE is shown rounded to two decimals, for example "3.456" becomes "3.46".
            // A null or empty value leaves the layout's text in place.
            tvDistance.text = "%.2f公里".format(pushOrderInfo.TOTAL_DISTANCE.toFloat())
        }

        val mTotalMoney = pushOrderInfo.TOTAL_MONEY
        if (mTotalMoney != null && mTotalMoney.isNotEmpty()) {
            tvMoney.text = "%.2f".format(pushOrderInfo.TOTAL_MONEY.toFloat())
        } else {
            layoutMoney.visibility = View.GONE
        }

        // The markup line appears only when MARKUP parses to a value above zero. "0" hides it, and
        // the text shows the raw string rather than the parsed number.
        val markup = pushOrderInfo.MARKUP
        if (markup != null) {
            if (markup.toFloat() > 0) {
                tvMarkup.visibility = View.VISIBLE
                tvMarkup.text = "已加价：" + pushOrderInfo.MARKUP + "元"
            } else {
                tvMarkup.visibility = View.GONE
            }
        } else {
            tvMarkup.visibility = View.GONE
        }

        // The detail part is appended directly after the address with no separator, and only when
        // it is non-empty.
        tvSendAddress.text = "${pushOrderInfo.SEND_ADDRESS}${if (!TextUtils.isEmpty(pushOrderInfo.SEND_ADDRESS_DETAIL)) pushOrderInfo.SEND_ADDRESS_DETAIL else ""}"
        tvReceiveAddress.text = "${pushOrderInfo.RECEIVE_ADDRESS}${if (!TextUtils.isEmpty(pushOrderInfo.RECEIVE_ADDRESS_DETAIL)) pushOrderInfo.RECEIVE_ADDRESS_DETAIL else ""}"

        // Type "100203" is skipped here because its branch below replaces the remark with the
        // goods description. A remark equal to the "无" literal counts as empty.
        if (pushOrderInfo.ORDERTYPE != "100203") {
            if (pushOrderInfo.REMARK != null && pushOrderInfo.REMARK.isNotEmpty() && pushOrderInfo.REMARK != "无") {
                tvRemark.text = pushOrderInfo.REMARK
                tvRemark.visibility = View.VISIBLE
            } else {
                tvRemark.text = ""
                tvRemark.visibility = View.GONE
            }
        }

        // The weight is WEIGHT plus ADD_WEIGHT, so "3" and "2" show 5. An empty WEIGHT or the
        // literal "null" gives 5 without adding ADD_WEIGHT. A non-integer string such as "2.5"
        // throws NumberFormatException.
        val mWeight: Int = if (!TextUtils.isEmpty(pushOrderInfo.WEIGHT) && "null" != pushOrderInfo.WEIGHT) {
            pushOrderInfo.WEIGHT!!.toInt() + (if (!TextUtils.isEmpty(pushOrderInfo.ADD_WEIGHT)) pushOrderInfo.ADD_WEIGHT.toInt() else 0)
        } else {
            5
        }
        tvWeight.text = (if (pushOrderInfo.GOODTYPE != null && pushOrderInfo.GOODTYPE.isNotEmpty()) pushOrderInfo.GOODTYPE else "其他") + "/" + mWeight + "公斤"

        // Resets the sections to their default visibility before the type branch, so each branch
        // only changes what differs for its type.
        layoutMoney.visibility = View.VISIBLE
        layoutAction.visibility = View.VISIBLE
        layoutTransport.visibility = View.GONE
        layoutSendPoint.visibility = View.VISIBLE

        when (pushOrderInfo.ORDERTYPE) {
            "100201" -> {
                // An order of this type with child orders hides the money, action and send-point
                // sections, swaps in the VIP icons, and shows the child count in place of the
                // receive address. A null ORDER_SON_COUNT throws through `!!`.
                if (pushOrderInfo.ORDER_SON_COUNT!!.toInt() > 0) {
                    layoutMoney.visibility = View.GONE
                    layoutAction.visibility = View.GONE
                    layoutSendPoint.visibility = View.GONE
                    ImageLoader.with(activity).load(R.drawable.ic_vip).into(ivOrderLabel)
                    ImageLoader.with(activity).load(R.drawable.ic_address_vip).into(ivAddressVip)
                    tvOrderType.text = "订"
                    tvReceiveAddress.text = "子订单数量：" + pushOrderInfo.ORDER_SON_COUNT
                } else {
                    ImageLoader.with(activity).load(R.drawable.ic_distribution).into(ivOrderLabel)
                }
            }
            "100202" -> {
                ImageLoader.with(activity).load(R.drawable.ic_logistics).into(ivOrderLabel)
                layoutTransport.visibility = View.VISIBLE
                // Maps the transport type to an icon and a label. An unmatched type leaves the
                // transport section visible with the layout's default icon and text.
                when (pushOrderInfo.TRANSPORT_TYPE) {
                    "中面包" -> {
                        ImageLoader.with(activity).load(R.drawable.ic_minivans2).into(ivTransport)
                        tvTransport.text = "中型面包车"
                    }
                    "大货车" -> {
                        ImageLoader.with(activity).load(R.drawable.ic_largevans2).into(ivTransport)
                        tvTransport.text = "大型货车"
                    }
                    "小货车" -> {
                        ImageLoader.with(activity).load(R.drawable.ic_largevans).into(ivTransport)
                        tvTransport.text = "小型货车"
                    }
                    "小面包" -> {
                        ImageLoader.with(activity).load(R.drawable.ic_minivans).into(ivTransport)
                        tvTransport.text = "小型面包车"
                    }
                }
            }
            "100203" -> {
                ImageLoader.with(activity).load(R.drawable.ic_order_buy).into(ivOrderLabel)
                tvRemark.visibility = View.VISIBLE
                tvRemark.text = "商品描述：${pushOrderInfo.GOODS_DESCRIPTION}"
                // The send point is hidden when both coordinates are empty. Otherwise it is hidden
                // when X parses below 1, or else when Y parses below 1, so "0" coordinates also
                // hide it.
                if (TextUtils.isEmpty(pushOrderInfo.SEND_POINT_X) && TextUtils.isEmpty(pushOrderInfo.SEND_POINT_Y)) {
                    layoutSendPoint.visibility = View.GONE
                } else {
                    val sendPointX = pushOrderInfo.SEND_POINT_X
                    if (sendPointX!!.toFloat() < 1) {
                        layoutSendPoint.visibility = View.GONE
                    } else {
                        if (pushOrderInfo.SEND_POINT_Y!!.toFloat() < 1) {
                            layoutSendPoint.visibility = View.GONE
                        }
                    }
                }
            }
            "100204" -> {
                ImageLoader.with(activity).load(R.drawable.ic_incidentally).into(ivOrderLabel)
                // Builds a numbered list of child receive addresses with entries separated by a
                // blank line and no trailing separator. Two children give "1. A\n\n2. B". An empty
                // or null list keeps the single receive address set earlier.
                if (pushOrderInfo.SONLIST != null && pushOrderInfo.SONLIST!!.size > 0) {
                    var address = ""
                    for (i in 1..pushOrderInfo.SONLIST!!.size) {
                        val sonList = pushOrderInfo.SONLIST!![i - 1]
                        address += if (i == pushOrderInfo.SONLIST!!.size) {
                            "$i. ${sonList.RECEIVE_ADDRESS}${if (!TextUtils.isEmpty(sonList.RECEIVE_ADDRESS_DETAIL)) sonList.RECEIVE_ADDRESS_DETAIL else ""}"
                        } else {
                            "$i. ${sonList.RECEIVE_ADDRESS}${if (!TextUtils.isEmpty(sonList.RECEIVE_ADDRESS_DETAIL)) sonList.RECEIVE_ADDRESS_DETAIL else ""}\n\n"
                        }
                    }
                    tvReceiveAddress.text = address
                }
            }
            else -> {
                ImageLoader.with(activity).load(R.drawable.ic_distribution).into(ivOrderLabel)
            }
        }
        // Two literal GETTIME values show a fixed instruction and hide the clock icon. Any other
        // value is parsed as "yyyy-MM-dd HH:mm" and shown as zero-padded HH:mm, so 9:05 becomes
        // "09:05". The prefix depends on TimeUtils.isToday. A null or empty GETTIME leaves the
        // layout text.
        if (pushOrderInfo.GETTIME != null && pushOrderInfo.GETTIME!!.isNotEmpty()) {
            if ("立即取件" == pushOrderInfo.GETTIME) {
                tvGetTime.text = "请立即取件"
                ivTimeIcon.visibility = View.GONE
            } else {
                if ("立即送达" == pushOrderInfo.GETTIME) {
                    tvGetTime.text = "请立即送达"
                    ivTimeIcon.visibility = View.GONE
                } else {
                    ivTimeIcon.visibility = View.VISIBLE
                    val dt = TimeUtils.parseDate(pushOrderInfo.GETTIME, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
                    val date = Calendar.getInstance()
                    date.time = dt
                    val hour = date.get(Calendar.HOUR_OF_DAY)
                    val minute = date.get(Calendar.HOUR)
                    val month = date.get(Calendar.MONTH)
                    if (TimeUtils.isToday(pushOrderInfo.GETTIME, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))) {
                        val time = "%02d:%02d".format(date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE))
                        tvGetTime.text = "今日 $time 预约取件"
                    } else {
                        val time = "%02d:%02d".format(date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE))
                        tvGetTime.text = "明日 $time 预约取件"
                    }
                }
            }
        }
        // The popup is shown only after every view is bound. Capturing the instance lets the timer
        // tell whether a later push has replaced the field.
        dialog.show()
        val shownDialog = dialog
        // Countdown mode locks the grab button for 5 seconds. Ticks show rounded seconds, so
        // round(4.999) gives 5. When the lock ends, the button is enabled and the close countdown
        // starts only if the field still holds this same dialog.
        if (isCountdown) {
            tvOrderDo.text = "立即抢单"

            btnGrab.isEnabled = false
            object : CountDownTimer(5000, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    val second = Math.round(millisUntilFinished.toDouble() / 1000)
                    tvOrderDo.text = "立即抢单（%d秒）".format(second)
                }

                override fun onFinish() {
                    btnGrab.isEnabled = true
                    tvOrderDo.text = "立即抢单"
                    if (dialog === shownDialog) {
                        startCloseCountdown(activity, tvCloseTimer)
                    }
                }
            }.start()
        } else {
            // Without a countdown, the button is usable at once and the 10-second auto-close
            // starts immediately.
            tvOrderDo.text = "接受订单"
            startCloseCountdown(activity, tvCloseTimer)
        }
    }

    /**
     * Shows the close label and counts down from 10050 ms. The first tick rounds 10.05 to 10, then
     * 9.05 to 9, and so on. It captures the dialog current at call time, so a replaced popup is
     * never closed by an older timer.
     */
    fun startCloseCountdown(activity: Activity, tvCloseTimer: TextView) {
        tvCloseTimer.visibility = View.VISIBLE
        val shownDialog = dialog
        object : CountDownTimer(10050, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = Math.round(millisUntilFinished.toDouble() / 1000)
                tvCloseTimer.text = "（%d秒后关闭）".format(second)
            }

            override fun onFinish() {
                // Dismisses only when the activity is neither finishing nor destroyed and the
                // captured dialog is still visible. Dismissing a window of a dead activity would
                // fail.
                if (!(activity.isFinishing || activity.isDestroyed) && shownDialog.isShowing) {
                    shownDialog.dismiss()
                }
            }
        }.start()
    }

    /**
     * Reports the grabbed order's id and distance to the server. It runs only after grabOrder gets
     * a true result, is disposed when the activity is destroyed, and hands the response to
     * OrderDetailObserver.
     */
    fun sendOrderDistance(instance: MainActivity, orderId: String, distance: String) {
        ApiServiceFactory
                .createApiService(instance)
                .pushRobOrder(orderId, distance)
                .compose(instance.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action { })
                .subscribe(OrderDetailObserver(instance))
    }

    /**
     * Sends the grab request with the app version code while the loading view is shown. The
     * finally step hides the loading view and dismisses whatever popup the field holds at that
     * time, whether the request succeeded, was rejected or failed.
     */
    fun grabOrder(instance: MainActivity, orderId: String, distance: String, carNumber: String) {
        if (instance.meLoadingView != null) {
            instance.meLoadingView.show()
        }
        ApiServiceFactory.createApiService(instance)
                .receiveOrder(orderId, distance, carNumber, SystemUtil.getVersionCode(instance).toString())
                .compose(instance.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action {
                    if (instance.meLoadingView != null) {
                        instance.meLoadingView.dismiss()
                    }
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                })
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                        // parseBoolean gives true only for "true" in any letter case. Null or any
                        // other text counts as a lost grab and shows the toast message.
                        if (java.lang.Boolean.parseBoolean(mCommonResultInfo.result)) {
                            sendOrderDistance(instance, orderId, distance)
                            instance.showToast("抢单成功")
                            // Posts the refresh key on RxBus so subscribers can reload ongoing
                            // orders once the grab succeeds.
                            RxBus.getInstance().post(RxBusKeys.refreshOngoingOrders)
                        } else {
                            instance.showToast("手慢了，没抢到")
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        instance.showToast(responseException.message.toString())
                    }
                })
    }

    /**
     * Requests the order by id and device id, disposing on activity destroy. Only a true result
     * fills and shows the popup. Otherwise the dialog from showOrder stays unshown, so the next
     * push replaces it.
     */
    fun fetchOrderDetail(instance: MainActivity, orderId: String, mLatitude: String, mLongitude: String, isCountdown: Boolean) {
        ApiServiceFactory
                .createApiService(instance)
                .getOrderById(orderId, SystemUtil.getDeviceId(instance))
                .compose(instance.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action { })
                .subscribe(object : BaseObserver<OrderDetailInfo>() {
                    override fun onSuccess(mOrderDetailInfo: OrderDetailInfo) {
                        if (java.lang.Boolean.parseBoolean(mOrderDetailInfo.result)) {
                            fillOrderDialog(instance, mOrderDetailInfo.pd.order, mLatitude, mLongitude, isCountdown)
                        } else {
                            // A non-true result is shown to the user as the raw result text
                            // itself.
                            instance.showToast((mOrderDetailInfo.result))
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        instance.showToast(responseException.message.toString())
                    }
                })
    }

    /**
     * Checks with the server whether the user may take this order, passing the negation of isVIP.
     * A true result continues to grabOrder with the same arguments. This check is the first step
     * of the grab chain.
     */
    fun checkUnfinishedOrder(instance: MainActivity, orderId: String, distance: String, carNumber: String, isVIP: Boolean) {
        if (instance.meLoadingView != null) {
            instance.meLoadingView.show()
        }
        ApiServiceFactory.createApiService(instance)
                .checkUserOrdering(orderId, SystemUtil.getDeviceId(instance), !isVIP)
                .compose(instance.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action {
                    if (instance.meLoadingView != null) {
                        instance.meLoadingView.dismiss()
                    }
                })
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                        if (java.lang.Boolean.parseBoolean(mCommonResultInfo.result)) {
                            grabOrder(instance, orderId, distance, carNumber)
                        } else {
                            // The "未登录" result literal clears the stored user and open ids, then
                            // opens SplashActivity and finishes this activity. Any other non-true
                            // result is reported as an unfinished order.
                            if (mCommonResultInfo.result == "未登录") {
                                //用户未登录跳转登录界面
                                instance.userId = ""
                                instance.openId = ""
                                instance.startActivity(Intent(instance, SplashActivity::class.java))
                                instance.finish()
                            } else {
                                instance.showToast("当前有未完成订单")
                            }
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        instance.showToast(responseException.message.toString())
                    }
                })
    }
}
