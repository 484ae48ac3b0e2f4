/*
 * Fills one order row in a multitype RecyclerView list with addresses, pickup time, price, markup,
 * type labels, remark and goods details, and wires the row's click and long-click callbacks. The
 * binder keeps the current rider coordinates and copies them into each holder just before calling
 * bind, which reads only the holder's own copy. Bind can start up to two asynchronous ride-route
 * searches through RouteSearchHelper, whose callbacks post the distances in meters to the holder's
 * Handler, and the Handler writes the distance text. Results are posted only while the holder is
 * still bound to the same order object, and each bind first clears any messages still queued. The
 * click callbacks get an action code, the summed route distance and the bound order.
 */
package com.z1539433181.jxe.binder

import android.os.Handler
import android.os.Message
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RideRouteResult
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.OrderListInfoDataBeanChildren
import com.z1539433181.jxe.R
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.utils.RouteSearchHelper
import com.z1539433181.jxe.utils.TimeUtils
import me.drakeet.multitype.ItemViewBinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 订单列表
 */

class OrderListItemBinder(// 点击
        private val itemClick: (classify: Int, viewId: Int, content: OrderListInfoDataBeanChildren) -> Unit,
        private val itemActionClick: (postion: Int, distance: String, content: OrderListInfoDataBeanChildren) -> Unit, // 操作点击
        private var mLongitude: String, // 经度
        private var mLatitude: String, // 纬度
        private var startIndex: Int = -1, // 第一个可见Item
        private var endIndex: Int = -1 // 最后一个可见Item
) : ItemViewBinder<OrderListInfoDataBeanChildren, OrderListItemBinder.OrderViewHolder>() {

    /**
     * Delegates to createViewHolder, which inflates from the parent's context rather than from the
     * inflater passed in here.
     */
    protected override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup): OrderViewHolder = createViewHolder(inflater, parent)

    /**
     * Goes through bindViewHolder so the holder gets the binder's latest coordinates before its
     * fields are filled.
     */
    protected override fun onBindViewHolder(holder: OrderViewHolder, item: OrderListInfoDataBeanChildren) = bindViewHolder(holder, item)

    /**
     * attachToRoot is false because RecyclerView adds the row view itself. The coordinates passed
     * here are the ones current at creation, and bindViewHolder overwrites them on every bind.
     */
    protected fun createViewHolder(
            inflater: LayoutInflater, parent: ViewGroup): OrderViewHolder
            = OrderViewHolder(
            LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_order_list_item, parent, false), itemClick, itemActionClick, mLongitude, mLatitude)

    /**
     * Only the binder field changes here. Each holder takes the binder's coordinates when it is
     * bound, so this affects every row bound after the call.
     */
    fun setLatitude(latitude: String) {
        this.mLatitude = latitude
    }

    /**
     * Like setLatitude, this changes only the binder field. Rows already on screen keep their
     * distance text until they are bound again.
     */
    fun setLongitude(longitude: String) {
        this.mLongitude = longitude
    }

    fun setStartIndex(index: Int) {
        startIndex = index
    }

    fun setEndIndex(index: Int) {
        endIndex = index
    }

    /**
     * The copy must come before bind because bind reads mLatitude and mLongitude from the holder.
     * Without it, a recycled holder would search from the coordinates it had when it was created.
     */
    protected fun bindViewHolder(holder: OrderViewHolder, item: OrderListInfoDataBeanChildren) = holder.run {
        mLongitude = this@OrderListItemBinder.mLongitude
        mLatitude = this@OrderListItemBinder.mLatitude
        bind(item)
    }

    /**
     * Holds one inflated row. It receives the callbacks once at creation and receives coordinates
     * again at every bind.
     */
    class OrderViewHolder(
            view: View,
            // 点击
            private val itemClick: (classify: Int, viewId: Int, content: OrderListInfoDataBeanChildren) -> Unit,
            // 操作点击
            private val itemActionClick: (postion: Int, distance: String, content: OrderListInfoDataBeanChildren) -> Unit, // 经度
            var mLongitude: String// 纬度
            , var mLatitude: String
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Stores the identity of the order last bound. Route callbacks compare it with === so that
         * a result for an order this recycled holder no longer shows is dropped.
         */
        private var mBoundOrder: OrderListInfoDataBeanChildren? = null

        /**
         * Created without an explicit Looper, so it delivers on the thread that constructed the
         * holder. Message what 0 writes the rider-to-start distance into text_title, and what 1
         * writes the start-to-receive distance into tv_distance_receive. In both cases obj must be
         * a Float in meters, so 1500f becomes "距您1.50公里" or "1.50公里".
         */
        internal val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                when (msg?.what) {
                //骑手到起点
                    0 -> itemView.findViewById<AppCompatTextView>(R.id.text_title).text = String.format("距您%.2f公里", msg.obj as Float / 1000)
                //起点到终点
                    1 -> itemView.findViewById<TextView>(R.id.tv_distance_receive).text = String.format("%.2f公里", msg.obj as Float / 1000)
                }
            }
        }

        /**
         * Every call with non-empty SEND_POINT_X/SEND_POINT_Y and a stored position starts a
         * ride-route search from the holder's coordinates to that point. Those fields, when present,
         * must be numeric, as must mLatitude and mLongitude, because Double.valueOf throws otherwise.
         */
        fun bind(mOrderListInfoDataBeanChildren: OrderListInfoDataBeanChildren) {

            // Must be set before the route searches below are created, because their callbacks
            // compare against this value.
            mBoundOrder = mOrderListInfoDataBeanChildren
            // Removes every pending message, so a distance already posted for the previous order
            // cannot land on this row after it is rebound.
            handler.removeCallbacksAndMessages(null)

            val mText_Address_Send = itemView

                    .findViewById<AppCompatTextView>(R.id.text_address_send)!!
            val mText_Address_Get = itemView

                    .findViewById<AppCompatTextView>(R.id.text_address_get)

            //发货地址详情
            mText_Address_Send!!.text = mOrderListInfoDataBeanChildren.SEND_ADDRESS + (if (!TextUtils.isEmpty(mOrderListInfoDataBeanChildren.SEND_ADDRESS_DETAIL))
                mOrderListInfoDataBeanChildren.SEND_ADDRESS_DETAIL
            else
                "")

            //收货地址详情
            mText_Address_Get!!.text = mOrderListInfoDataBeanChildren.RECEIVE_ADDRESS + (if (!TextUtils.isEmpty(mOrderListInfoDataBeanChildren.RECEIVE_ADDRESS_DETAIL))
                mOrderListInfoDataBeanChildren.RECEIVE_ADDRESS_DETAIL
            else
                "")

            //预约标签
            itemView.findViewById<ImageView>(R.id.iv_order_reserve).visibility = View.GONE

            // Two literal GETTIME values produce fixed "immediately" texts. Any other non-empty
            // value is parsed as "yyyy-MM-dd HH:mm" and shows the reserve icon. When GETTIME is
            // null or empty, tv_order_time is not set in this bind.
            val time = mOrderListInfoDataBeanChildren.GETTIME
            //时间
            if (time != null && time.isNotEmpty()) {

                if (time.equals("立即取件"))

                    itemView.findViewById<TextView>(R.id.tv_order_time).text = "请立即取件"

                else if (time.equals("立即送达"))

                    itemView.findViewById<TextView>(R.id.tv_order_time).text = "请立即送达"
                else {
                    //展示时间标签
                    itemView.findViewById<ImageView>(R.id.iv_order_reserve).visibility = View.VISIBLE

                    // When parsing yields null, the reserve icon stays visible but the time text
                    // is not updated.
                    var date: Date? = TimeUtils.parseDate(time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))

                    if (date != null) {

                        val calendar = Calendar.getInstance()

                        calendar.time = date

                        //小时
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        //小时
                        val h = calendar.get(Calendar.HOUR)
                        //月
                        val month = calendar.get(Calendar.MONTH)

                        // Hour and minute are zero-padded, so a time of 9:05 today shows "今日 09:05
                        // 预约取件". Any parsed time that isTodayL does not match takes the "明日"
                        // prefix, whatever its actual day.
                        if (TimeUtils.isToday(time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))) {

                            itemView.findViewById<TextView>(R.id.tv_order_time).text = "今日 " + String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" +
                                    String.format("%02d", calendar.get(Calendar.MINUTE)) + " " + "预约取件"
                        } else {

                            itemView.findViewById<TextView>(R.id.tv_order_time).text = "明日 " + String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" +
                                    String.format("%02d", calendar.get(Calendar.MINUTE)) + " " + "预约取件"
                        }
                    }
                }

            }


            //价格
            itemView.findViewById<AppCompatTextView>(R.id.text_price).text = mOrderListInfoDataBeanChildren.TOTAL_MONEY.toString()

            // MARKUP must parse as a float or toFloat throws. A value of "0" or below hides the
            // label, while "5" shows "已加价：5元".
            if (mOrderListInfoDataBeanChildren.MARKUP != null && mOrderListInfoDataBeanChildren.MARKUP!!.toFloat() > 0) {

                //加价金额
                itemView.findViewById<TextView>(R.id.tv_markup).visibility = View.VISIBLE

                itemView.findViewById<TextView>(R.id.tv_markup).text = "已加价：" + mOrderListInfoDataBeanChildren.MARKUP + "元"
            } else {
                itemView.findViewById<TextView>(R.id.tv_markup).visibility = View.GONE
            }

            //距离
            var distance1 = 0f

            //计算第一段

            val mRouteSearchHelper = RouteSearchHelper(itemView.context) { routeResult, errorCode ->
                if (routeResult is RideRouteResult) {
                    // Uses only the first path's distance in meters and ignores errorCode.
                    // distance1 is a captured local that the click listeners read later, so before
                    // the result arrives this leg counts as 0.
                    if (routeResult.paths != null && routeResult.paths.size > 0 && mBoundOrder === mOrderListInfoDataBeanChildren) {
                        distance1 = routeResult.paths[0].distance
                        handler.sendMessage(handler.obtainMessage(0, distance1))
                    }
                }
            }

            //骑手位置
            if (!TextUtils.isEmpty(mOrderListInfoDataBeanChildren.SEND_POINT_X) && !TextUtils.isEmpty(mOrderListInfoDataBeanChildren.SEND_POINT_Y)
                    && !TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)) {
                // The rider point is built as (mLatitude, mLongitude), and the order point uses
                // SEND_POINT_X as latitude and SEND_POINT_Y as longitude. This search runs for
                // every order type when all four strings are non-empty.
                mRouteSearchHelper.calculateRideRoute(LatLonPoint(java.lang.Double.valueOf(mLatitude), java.lang.Double.valueOf(mLongitude)), LatLonPoint(java.lang.Double.valueOf(mOrderListInfoDataBeanChildren.SEND_POINT_X!!), java.lang.Double.valueOf(mOrderListInfoDataBeanChildren.SEND_POINT_Y!!)))
            }


            //会员标签
            if (mOrderListInfoDataBeanChildren.VIPIMG != null && mOrderListInfoDataBeanChildren.VIPIMG!!.length >

                    0) {
                //有会员标签
                itemView.findViewById<ImageView>(R.id.iv_vipimage).visibility = View.VISIBLE
                // VIPIMG is passed to the loader as is. Tapping this image later reports action
                // 1003.
                ImageLoader.with(itemView!!.context).load(mOrderListInfoDataBeanChildren.VIPIMG).into(itemView.findViewById<ImageView>(R.id.iv_vipimage))

            } else {
                itemView.findViewById<ImageView>(R.id.iv_vipimage).visibility = View.GONE

            }

            //收货地址标签
            com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_address_receive).into(itemView.findViewById<ImageView>(R.id.iv_address_receive))

            // Rows are recycled, so these three layouts are reset to their defaults on every bind
            // before the order-type branch below changes them.
            itemView.findViewById<LinearLayout>(R.id.layout_order_navigation).visibility = View.VISIBLE

            //面包车 货车
            itemView.findViewById<RelativeLayout>(R.id.layout_order_conveyance).visibility = View.GONE

            itemView.findViewById<RelativeLayout>(R.id.layout_distance).visibility = View.VISIBLE

            //标签
            var showPrice = true

            // Only these four ORDERTYPE codes change the label, and the label image is not set for
            // any other code. showPrice becomes false only in the first branch, when that order
            // has child orders.
            when (mOrderListInfoDataBeanChildren.ORDERTYPE) {

            //VIP/同城
                "100201" -> {

                    // ORDER_SON_COUNT must be non-null for this code, or !! throws. A count above
                    // 0 hides navigation, distance and price, and replaces the receive address
                    // with the child count.
                    if (mOrderListInfoDataBeanChildren.ORDER_SON_COUNT!! > 0) {

                        itemView.findViewById<LinearLayout>(R.id.layout_order_navigation).visibility = View.GONE

                        itemView.findViewById<RelativeLayout>(R.id.layout_distance).visibility = View.GONE

                        //VIP标签
                        ImageLoader.with(itemView!!.context).load(R.drawable.ic_vip).into(itemView.findViewById<ImageView>(R.id.iv_order_label))

                        //VIP非同城标签
                        com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_address_vip).into(itemView.findViewById<ImageView>(R.id.iv_address_receive))

                        itemView.findViewById<AppCompatTextView>(R.id.text_address_get).text = "子订单数量：" + mOrderListInfoDataBeanChildren.ORDER_SON_COUNT

                        showPrice = false
                    } else {
                        //配送标签
                        com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_distribution).into(itemView.findViewById<ImageView>(R.id.iv_order_label))
                    }
                }

            //物流
                "100202" -> {

                    //物流标签
                    com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_logistics).into(itemView.findViewById<ImageView>(R.id.iv_order_label))

                    // A TRANSPORT_TYPE outside the four listed strings leaves the conveyance image
                    // and text as they were before this bind.
                    itemView.findViewById<RelativeLayout>(R.id.layout_order_conveyance).visibility = View.VISIBLE

                    //大货车、中面包、小面包、小货车 等标签
                    when (mOrderListInfoDataBeanChildren.TRANSPORT_TYPE) {

                        "大货车" -> {

                            com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_largevans2).into(itemView.findViewById<ImageView>(R.id.iv_order_conveyance))

                            itemView.findViewById<TextView>(R.id.tv_order_conveyance).text = "大型货车"
                        }

                        "中面包" -> {

                            com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_minivans2).into(itemView.findViewById<ImageView>(R.id.iv_order_conveyance))

                            itemView.findViewById<TextView>(R.id.tv_order_conveyance).text = "中型面包车"
                        }

                        "小面包" -> {

                            com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_minivans).into(itemView.findViewById<ImageView>(R.id.iv_order_conveyance))

                            itemView.findViewById<TextView>(R.id.tv_order_conveyance).text = "小型面包车"
                        }

                        "小货车" -> {

                            com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_largevans).into(itemView.findViewById<ImageView>(R.id.iv_order_conveyance))

                            itemView.findViewById<TextView>(R.id.tv_order_conveyance).text = "小型货车"
                        }
                    }
                }

            //代购
                "100203" -> {

                    //代购标签
                    com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_order_buy).into(itemView.findViewById<ImageView>(R.id.iv_order_label))

                    // The goods description uses tv_mark. The remark block further down skips this
                    // order type, so this text is not overwritten.
                    itemView.findViewById<TextView>(R.id.tv_mark).visibility = View.VISIBLE

                    //商品描述
                    itemView.findViewById<TextView>(R.id.tv_mark).text = "商品描述：" + mOrderListInfoDataBeanChildren.GOODS_DESCRIPTION

                    // A pickup coordinate below 1, such as "0", is treated like a missing one and
                    // hides the distance layout.
                    val X = mOrderListInfoDataBeanChildren.SEND_POINT_X
                    val Y = mOrderListInfoDataBeanChildren.SEND_POINT_Y

                    //代购如果没有自提点，不显示距离
                    if (TextUtils.isEmpty(X) && TextUtils.isEmpty(Y)) {

                        itemView.findViewById<RelativeLayout>(R.id.layout_distance).visibility = View.GONE

                    } else if (X!!.toFloat() < 1f || Y!!.toFloat() < 1f) {
                        itemView.findViewById<RelativeLayout>(R.id.layout_distance).visibility = View.GONE
                    }
                }

            //顺路单
                "100204" -> {

                    // Builds a numbered list of child receive addresses, each followed by its
                    // detail and separated by blank lines. Two children A and B give "1. A…\n\n2.
                    // B…", and this list replaces text_address_get.
                    if (mOrderListInfoDataBeanChildren.SONLIST != null && mOrderListInfoDataBeanChildren.SONLIST!!.isNotEmpty()) {

                        //顺路标签
                        com.z1539433181.jxe.application.ImageLoader.with(itemView!!.context).load(R.drawable.ic_incidentally).into(itemView.findViewById<ImageView>(R.id.iv_order_label))

                        val size1 = mOrderListInfoDataBeanChildren.SONLIST!!.size

                        var content = ""

                        for (i in 1..size1) {

                            val s = mOrderListInfoDataBeanChildren.SONLIST!![i - 1]

                            val address = if (!TextUtils.isEmpty(s.RECEIVE_ADDRESS_DETAIL))
                                s.RECEIVE_ADDRESS_DETAIL
                            else
                                ""

                            content = if (i == size1)
                                content + i.toString() + ". " + s.RECEIVE_ADDRESS + address
                            else
                                content + i.toString() + ". " + s.RECEIVE_ADDRESS + address + "\n\n"
                        }

                        itemView.findViewById<AppCompatTextView>(R.id.text_address_get).text = content
                    }
                }
            }

            //是否显示价格
            itemView.findViewById<LinearLayout>(R.id.layout_price).visibility = if (showPrice)
                View.VISIBLE
            else
                View.GONE

            var distance2 = 0f

            //接收到订单距离
            val routeSearchHelper1 = RouteSearchHelper(itemView.context) { routeResult, errorCode ->
                if (routeResult is RideRouteResult) {
                    // Second leg, posted as what 1. distance2 is also summed into the click
                    // callbacks.
                    if (routeResult.paths != null && routeResult.paths.size > 0 && mBoundOrder === mOrderListInfoDataBeanChildren) {
                        distance2 = routeResult.paths[0].distance
                        handler.sendMessage(handler.obtainMessage(1, distance2))
                    }
                }
            }

            //距离已整合
            if (mOrderListInfoDataBeanChildren.RECEIVE_POINT_X != null && mOrderListInfoDataBeanChildren.RECEIVE_POINT_Y != null) {

                // When both receive coordinates are non-null, no search runs. TOTAL_DISTANCE is
                // shown as is with two decimals and is not divided by 1000, so "3.5" shows
                // "3.50公里".
                val dis = mOrderListInfoDataBeanChildren.TOTAL_DISTANCE

                if (dis != null && dis.length > 0) {

                    itemView.findViewById<TextView>(R.id.tv_distance_receive).text = String.format("%.2f公里", java.lang.Float.valueOf(dis))
                }
            } else {
                //没有收货坐标时，计算起点到第一个子订单收货点的距离
                if (mOrderListInfoDataBeanChildren.ORDERTYPE.equals("100204")) {

                    if (mOrderListInfoDataBeanChildren.SONLIST != null && mOrderListInfoDataBeanChildren.SONLIST!!.isNotEmpty()) {

                        val get = mOrderListInfoDataBeanChildren.SONLIST!!

                        val get_address = get[0]

                        // Measures from the order's pickup point to the first child's receive
                        // point. All four coordinate strings must be non-null and numeric, or !!
                        // or valueOf throws.
                        routeSearchHelper1.calculateRideRoute(LatLonPoint(java.lang.Double.valueOf(mOrderListInfoDataBeanChildren.SEND_POINT_X!!), java.lang.Double.valueOf(mOrderListInfoDataBeanChildren.SEND_POINT_Y!!)), LatLonPoint(java.lang.Double.valueOf(get_address.RECEIVE_POINT_X!!), java.lang.Double.valueOf(get_address.RECEIVE_POINT_Y!!)))
                    }
                }
            }

            //备注
            if (mOrderListInfoDataBeanChildren.ORDERTYPE.equals("100203")) {

                //不显示备注

            } else if (mOrderListInfoDataBeanChildren.REMARK != null && mOrderListInfoDataBeanChildren.

                    REMARK!!.isNotEmpty()) {

                // "无" and "(null)," hide the remark. Any other non-empty remark is shown.
                val mark = mOrderListInfoDataBeanChildren.REMARK

                if (mark.equals("无") || mark.equals("(null),")) {
                    itemView.findViewById<TextView>(R.id.tv_mark).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_mark).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_mark).text = mOrderListInfoDataBeanChildren.REMARK
                }
            } else {
                // A missing or empty remark hides tv_mark for every order type except the one
                // skipped above.
                itemView.findViewById<TextView>(R.id.tv_mark).visibility = View.GONE
            }

            //物流货车类型
            if (mOrderListInfoDataBeanChildren.ORDERTYPE.equals("100202")) {

                // For this order type, GOODTYPE is shown under the caption "额外要求" instead of as
                // type and weight.
                if (mOrderListInfoDataBeanChildren.GOODTYPE != null && mOrderListInfoDataBeanChildren.

                        GOODTYPE!!.isNotEmpty()) {

                    itemView.findViewById<TextView>(R.id.tv_order_type_lable).text =

                            "额外要求"

                    itemView.findViewById<TextView>(R.id.tv_order_type).text =

                            mOrderListInfoDataBeanChildren.GOODTYPE
                }
            }

            //显示货物类型/货物重量
            else if (mOrderListInfoDataBeanChildren.GOODTYPE != null && mOrderListInfoDataBeanChildren.

                            GOODTYPE!!.isNotEmpty()) {

                // Defaults to 10 when WEIGHT is null, empty or the literal "null". Otherwise
                // WEIGHT plus any ADD_WEIGHT is used, and both must parse as integers. With "20"
                // and "5" the text reads "GOODTYPE/25公斤".
                var weight = 10

                if (mOrderListInfoDataBeanChildren.WEIGHT != null && mOrderListInfoDataBeanChildren.WEIGHT!!.isNotEmpty() && !mOrderListInfoDataBeanChildren.WEIGHT.equals("null")) {

                    weight = mOrderListInfoDataBeanChildren.WEIGHT!!.toInt()

                    var addweight = 0

                    if (mOrderListInfoDataBeanChildren.ADD_WEIGHT != null && mOrderListInfoDataBeanChildren.ADD_WEIGHT!!.isNotEmpty()) {

                        addweight = mOrderListInfoDataBeanChildren.ADD_WEIGHT!!.toInt()

                        weight += addweight
                    }

                }

                itemView.findViewById<TextView>(R.id.tv_order_type).text = mOrderListInfoDataBeanChildren.

                        GOODTYPE.toString() + "/" + weight + "公斤"
            }

            //导航
            itemView.findViewById<LinearLayout>(R.id.layout_order_navigation).setOnClickListener {
                // Action codes run from 1001 to 1005, one for each listener. The distance is
                // summed when the tap happens, so 1200 m plus 3400 m gives "4.6". The listeners
                // are replaced at every bind and capture this bind's order and distances.
                itemActionClick(1001, String.format("%.1f", (distance1 + distance2) / 1000), mOrderListInfoDataBeanChildren)
            }
            //订单操作
            itemView.findViewById<LinearLayout>(R.id.layout_order_do).setOnClickListener {
                // Same distance sum as navigation, reported with action code 1002 for the
                // order-action area.
                itemActionClick(1002, String.format("%.1f", (distance1 + distance2) / 1000), mOrderListInfoDataBeanChildren)
            }
            //会员标签
            itemView.findViewById<ImageView>(R.id.iv_vipimage).setOnClickListener {
                // Reported as code 1003 even when the VIP image is hidden. A hidden view receives
                // no taps.
                itemActionClick(1003, String.format("%.1f", (distance1 + distance2) / 1000), mOrderListInfoDataBeanChildren)
            }


            //长按发货地址
            mText_Address_Send.setOnLongClickListener { v ->

                itemActionClick(1004, String.format("%.1f", (distance1 + distance2) / 1000), mOrderListInfoDataBeanChildren)

                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }

            //长按收货地址
            mText_Address_Get.setOnLongClickListener { v ->

                itemActionClick(1005, String.format("%.1f", (distance1 + distance2) / 1000), mOrderListInfoDataBeanChildren)

                // Consumes the long press like the send-address handler, but reports code 1005.
                true
            }
        }
    }
}
