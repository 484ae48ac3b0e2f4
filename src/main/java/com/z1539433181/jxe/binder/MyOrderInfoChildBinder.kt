/*
 * Renders one order row in a RecyclerView through the multitype ItemViewBinder: the binder
 * inflates the list item layout and hands each MyOrderInfoChild to the view holder's bindOrder.
 * bindOrder fills addresses, order number, overtime, status, weight, distance, icons and price
 * from the order's string fields. It picks between two display modes by the orderStatusType given
 * to the binder's constructor. When the order lacks its own receive coordinates, a ride route is
 * requested and its distance reaches the row through the holder's Handler, guarded by boundOrder
 * so a recycled holder ignores stale results. The click listener is reset on every bind and
 * reports the status type with the order.
 */
package com.z1539433181.jxe.binder

import android.os.Handler
import android.os.Message
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RideRouteResult
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.MyOrderInfoChild
import com.sollevia.retrofitutilskt.parcelable.OrderChildrenList
import com.z1539433181.jxe.R
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.utils.DecimalCalculator
import com.z1539433181.jxe.utils.RouteSearchHelper
import com.z1539433181.jxe.utils.TimeUtils
import kotlinx.android.synthetic.main.binder_my_order_list_item.view.*
import me.drakeet.multitype.ItemViewBinder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * orderStatusType and itemClick are shared by every holder this binder creates, so the status type
 * is fixed per binder rather than read from each item.
 */
class MyOrderInfoChildBinder(private val orderStatusType: Int, private val itemClick: (Int, MyOrderInfoChild) -> Unit) : ItemViewBinder<MyOrderInfoChild, MyOrderInfoChildBinder.MyOrderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MyOrderViewHolder {
        return MyOrderViewHolder(LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_my_order_list_item, parent, false), orderStatusType, itemClick)
    }

    override fun onBindViewHolder(holder: MyOrderViewHolder, item: MyOrderInfoChild) {
        holder.bindOrder(item)
    }

    class MyOrderViewHolder(view: View, private val orderStatusType: Int, private val itemClick: (Int, MyOrderInfoChild) -> Unit) : RecyclerView.ViewHolder(view) {
        /**
         * Last order passed to bindOrder; the route callback compares it by reference so that a
         * result for an earlier order is dropped once the holder has been rebound.
         */
        private var boundOrder: MyOrderInfoChild? = null

        // Receives the ride distance (in metres) computed by the route search
        val mhandler: Handler = object : Handler() {
            // Built with no Looper, so it delivers on the thread that created the holder. For
            // example, 2345.6 is shown as 2.35.
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                when (msg?.what) {
                    1 -> {
                        itemView.tv_distance_get.text = String.format("距离：%.2f公里", (msg.obj as Float) / 1000)
                    }
                }
            }
        }

        fun bindOrder(mMyOrderInfoChild: MyOrderInfoChild) {
            boundOrder = mMyOrderInfoChild
            // Drops a distance message still queued from the previous bind so it cannot overwrite
            // this order's distance text.
            mhandler.removeMessages(1)
            itemView.text_address_send.text = mMyOrderInfoChild.SEND_ADDRESS + if (!TextUtils.isEmpty(mMyOrderInfoChild.SEND_ADDRESS_DETAIL)) mMyOrderInfoChild.SEND_ADDRESS_DETAIL else ""
            itemView.text_address_get.text = mMyOrderInfoChild.RECEIVE_ADDRESS + if (!TextUtils.isEmpty(mMyOrderInfoChild.RECEIVE_ADDRESS_DETAIL)) mMyOrderInfoChild.RECEIVE_ADDRESS_DETAIL else ""
            itemView.text_order_id.text = "订单编号：${mMyOrderInfoChild.ORDER_NO}"
            var days = 0f
            var regular_timeout = 0f
            var regular_overweight = 0f
            // orderChargeDetail must be non-null or !! throws. An entry whose CONTENT contains the
            // first marker adds its REMARK to days and its PRICE to regular_overweight. An entry
            // with a non-empty REMARK whose CONTENT contains the second marker adds its PRICE to
            // regular_timeout.
            mMyOrderInfoChild.orderChargeDetail!!.let {
                it.forEach { bean ->
                    if (bean.CONTENT?.contains("超时收费") == true) {
                        bean.REMARK?.let { remark ->
                            if (remark.isNotEmpty()) {
                                try {
                                    // A REMARK that is not a number is skipped here. The PRICE
                                    // values below are parsed without a catch and throw on
                                    // non-numeric text.
                                    days += remark.toFloat()
                                } catch (e: NumberFormatException) {
                                }
                            }
                        }
                        bean.PRICE?.let { price ->
                            if (price.isNotEmpty()) {
                                regular_overweight += price.toFloat()
                            }
                        }
                    }
                    bean.REMARK?.let { remark ->
                        if (remark.isNotEmpty()) {
                            if (bean.CONTENT?.contains("续重收费") == true) {
                                regular_timeout += bean.PRICE!!.toFloat()
                            }
                        }
                    }
                }
                if (days > 0) {
                    // Math.round rounds the float total half up, so 12.5 shows as 13.
                    itemView.tv_time.text = "超时：${Math.round(days)}分钟"
                    itemView.tv_time.visibility = View.VISIBLE
                } else {
                    itemView.tv_time.visibility = View.GONE
                }
                when (orderStatusType) {
                    1 -> {
                        itemView.text_order_status.text = "待支付"
                        var price = 0f
                        mMyOrderInfoChild.TOTAL_MONEY?.let { money ->
                            if (money.isNotEmpty()) {
                                // Outstanding amount is TOTAL_MONEY minus PAY_MONEY,
                                // MEMBER_PREFERENCES, COUPON_MONEY and INTEGRAL_INFO, each of
                                // which must be non-null numeric text. For example, 50 - (30 + 5 +
                                // 3 + 2) = 10.
                                price = money.toFloat() - (mMyOrderInfoChild.PAY_MONEY!!.toFloat() + mMyOrderInfoChild.MEMBER_PREFERENCES!!.toFloat() + mMyOrderInfoChild.COUPON_MONEY!!.toFloat() + mMyOrderInfoChild.INTEGRAL_INFO!!.toFloat())
                            }
                        }
                        // REMARK is treated as a percentage: it is divided by 100 and rounded half
                        // up to two places before multiplying, and the product is rounded again to
                        // two places. For example, charges 2.5 plus outstanding 10 with REMARK
                        // "80" gives 12.5 × 0.80 = 10.00, which is shown because it is above zero.
                        val addPrice = (BigDecimal((regular_timeout + regular_overweight + price).toDouble()) * BigDecimal(mMyOrderInfoChild.REMARK!!).divide(BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP)
                        if (addPrice.toFloat() > 0) {
                            itemView.layout_order_add_price.visibility = View.VISIBLE
                            itemView.tv_pay_status_price.text = "${addPrice}元"
                        } else {
                            itemView.layout_order_add_price.visibility = View.GONE
                        }
                    }
                    2 -> {
                        // Only the first detail entry is read, and !! with [0] throws when the
                        // list is null or empty. States 9911, 9912 and 9917 show the cancelled
                        // text; any other state shows the completed text.
                        val state = mMyOrderInfoChild.orderDetailList!![0].STATE
                        val isCompleted = !(state == "9911" || state == "9912" || state == "9917")
                        itemView.layout_order_add_price.visibility = View.GONE
                        itemView.text_order_status.text = if (isCompleted) "已完成" else "已取消"
                    }
                }
            }
            val gettime = mMyOrderInfoChild.GETTIME
            // Only an exact match of GETTIME with the immediate-pickup text keeps that title. Any
            // other value, including null, gets the scheduled-pickup title.
            itemView.text_title.text = if (gettime == "立即取件") "立即取件" else "预约取件"
            val date = TimeUtils.parseTime(mMyOrderInfoChild.LAST_MODIFY_TIME)
            itemView.tv_order_time.text = TimeUtils.formatTime(date, SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()))
            val weight_remark = mMyOrderInfoChild.WEIGHT
            // WEIGHT defaults to 5 and ADD_WEIGHT to 0 when missing, empty or containing the text
            // null. Otherwise both must parse as floats, so "3" and "2.5" show as 5.5.
            var weight = 5f
            if (!weight_remark.isNullOrEmpty() && weight_remark?.contains("null") == false) {
                weight = weight_remark.toFloat()
            }
            val weight_rem = mMyOrderInfoChild.ADD_WEIGHT
            var weight_remark1 = 0f
            if (!weight_rem.isNullOrEmpty() && weight_rem?.contains("null") == false) {
                weight_remark1 = weight_rem.toFloat()
            }
            itemView.tv_weight.text = String.format("重量：%.1f公斤", (weight + weight_remark1))

            var distance = 0f
            var receiverPointX: String? = ""

            // A new helper and callback are built on every bind. The callback closes over this
            // order, so the boundOrder check inside it is what ties a result to the current row.
            val routeSearchHelper = RouteSearchHelper(itemView.context ) { result, errorCode ->
                when (result) {
                    is RideRouteResult -> {
                        // Only a ride result with at least one path, for the order still bound,
                        // updates the text, using the first path.
                        if (result?.paths != null && result.paths.size > 0 && boundOrder === mMyOrderInfoChild) {
                            distance = result.paths[0].distance
                            mhandler.sendMessage(mhandler.obtainMessage(1, distance))
                        }
                    }
                }
            }
            val sonlist = mMyOrderInfoChild.SONLIST
            val ordertype = mMyOrderInfoChild.ORDERTYPE
            // When the order has its own receive coordinates, TOTAL_DISTANCE is shown as is,
            // undivided and with no route search, and it must then be non-null.
            if (mMyOrderInfoChild.RECEIVE_POINT_X != null &&
                    mMyOrderInfoChild.RECEIVE_POINT_Y != null) {
                itemView.tv_distance_get.text = String.format("距离：%.2f公里", mMyOrderInfoChild.TOTAL_DISTANCE!!.toFloat())
            } else {
                // Cleared first so a recycled row never shows the previous order's distance while
                // a route is pending or when none is requested.
                itemView.tv_distance_get.text = ""
                // An ORDERTYPE containing 100201 routes from the send point to the first SONLIST
                // entry, and one containing 100204 routes to the last entry. The search only
                // starts when that entry has both coordinates, and SEND_POINT_X/Y must then be
                // numeric. X and Y go in that order into LatLonPoint.
                if (ordertype?.contains("100201") == true && sonlist != null && sonlist.size > 0) {
                    var bean = sonlist[0]
                    receiverPointX = bean.RECEIVE_POINT_X
                    val receiverPointY = bean.RECEIVE_POINT_Y
                    if (!TextUtils.isEmpty(receiverPointX) && !TextUtils.isEmpty(receiverPointY)) {
                        val mLatLngStart = LatLonPoint(mMyOrderInfoChild.SEND_POINT_X!!.toDouble(), mMyOrderInfoChild.SEND_POINT_Y!!.toDouble())
                        val mLatLngEnd = LatLonPoint(receiverPointX!!.toDouble(), receiverPointY!!.toDouble())// 规划路径
                        routeSearchHelper.calculateRideRoute(mLatLngStart, mLatLngEnd)
                    }
                } else if (ordertype?.contains("100204") == true && sonlist != null && sonlist.size > 0) {
                    val size = sonlist.size
                    val bean = sonlist[size - 1]
                    receiverPointX = bean.RECEIVE_POINT_X
                    val receiverPointY = bean.RECEIVE_POINT_Y
                    if (!TextUtils.isEmpty(receiverPointX) && !TextUtils.isEmpty(receiverPointY)) {
                        val mLatLngStart = LatLonPoint(mMyOrderInfoChild.SEND_POINT_X!!.toDouble(), mMyOrderInfoChild.SEND_POINT_Y!!.toDouble())// 规划路径
                        val mLatLngEnd = LatLonPoint(receiverPointX!!.toDouble(), receiverPointY!!.toDouble())// 规划路径
                        routeSearchHelper.calculateRideRoute(mLatLngStart, mLatLngEnd)
                    }
                }
            }
            // Reset to the default receive icon on every bind, because only the 100201 branch
            // below changes it on a recycled holder.
            ImageLoader.with(itemView.context).load(R.drawable.ic_address_receive).into(itemView.iv_address_get)
            // Unlike the distance code, this matches ORDERTYPE exactly, so a value that merely
            // contains a code falls to the else branch.
            when (ordertype) {
                "100201" -> {
                    // ORDER_SON_COUNT must be non-null integer text. A positive count replaces the
                    // receive address text with the count.
                    val orderSonCount = mMyOrderInfoChild.ORDER_SON_COUNT!!
                    if (orderSonCount.toInt() > 0) {
                        ImageLoader.with(itemView.context).load(R.drawable.ic_address_vip).into(itemView.iv_address_get)
                        ImageLoader.with(itemView.context).load(R.drawable.ic_vip).into(itemView.iv_order_label)
                        itemView.text_address_get.text = "子订单数量：${mMyOrderInfoChild.ORDER_SON_COUNT}"
                    } else {
                        ImageLoader.with(itemView.context).load(R.drawable.ic_distribution).into(itemView.iv_order_label)
                    }
                }
                "100202" -> {
                    ImageLoader.with(itemView.context).load(R.drawable.ic_logistics).into(itemView.iv_order_label)
                }
                "100203" -> {
                    ImageLoader.with(itemView.context).load(R.drawable.ic_order_buy).into(itemView.iv_order_label)
                }
                "100204" -> {
                    ImageLoader.with(itemView.context).load(R.drawable.ic_incidentally).into(itemView.iv_order_label)
                    sonlist?.let { list ->
                        if (list.size > 0) {
                            var recive = ""
                            val size = list.size
                            // Builds a numbered list with a newline after every entry but the
                            // last, so two entries give "1. A\n2. B". The detail text is appended
                            // directly after each address with no separator.
                            for ((num, mOrderDetailInfoChild: OrderChildrenList) in list.withIndex()) {
                                if ((num + 1) == size)
                                    recive += (num + 1).toString() + ". " + mOrderDetailInfoChild.RECEIVE_ADDRESS + if (!TextUtils.isEmpty(mOrderDetailInfoChild.RECEIVE_ADDRESS_DETAIL)) mOrderDetailInfoChild.RECEIVE_ADDRESS_DETAIL else ""
                                else
                                    recive += (num + 1).toString() + ". " + mOrderDetailInfoChild.RECEIVE_ADDRESS + (if (!TextUtils.isEmpty(mOrderDetailInfoChild.RECEIVE_ADDRESS_DETAIL)) mOrderDetailInfoChild.RECEIVE_ADDRESS_DETAIL else "") + "\n"
                            }
                            itemView.text_address_get.text = recive
                        }
                    }
                }
                else -> {
                    ImageLoader.with(itemView.context).load(R.drawable.ic_distribution).into(itemView.iv_order_label)
                }
            }
            var price = 0.0
            var extraPrice = 0.0
            // Sums the sub-orders, using TOTAL_MONEY for status type 1 and PAY_MONEY otherwise;
            // each must be non-null numeric text. With no sub-orders, price stays 0 and the
            // fallbacks below use the order's own TOTAL_MONEY.
            if (!sonlist.isNullOrEmpty()) {
                for (bean in sonlist!!) {
                    price = if (orderStatusType == 1) {
                        DecimalCalculator.add2(price, bean.TOTAL_MONEY!!.toDouble())
                    } else {
                        DecimalCalculator.add2(price, bean.PAY_MONEY!!.toDouble())
                    }
                }
            }
            when (orderStatusType) {
                1 -> {
                    // For type 1, the MARKUP tip is scaled by the same REMARK percentage as the
                    // price.
                    if (!TextUtils.isEmpty(mMyOrderInfoChild.MARKUP) && mMyOrderInfoChild.MARKUP!!.toFloat() > 0) {
                        extraPrice = DecimalCalculator.multiply2(mMyOrderInfoChild.MARKUP!!.toDouble(), DecimalCalculator.divide2(mMyOrderInfoChild.REMARK!!.toDouble(), 100.0, 2))
                    }
                    // For example, sub-orders 20 + 30 with REMARK "90" and MARKUP "5" give
                    // extraPrice 4.5 and price 50 × 0.9 + 4.5 = 49.5, shown as 49.50 with 4.5 in
                    // the suffix. In the TOTAL_MONEY fallback, the tip appears only in the suffix
                    // and is not added.
                    price = if (price > 0) {
                        DecimalCalculator.add2(DecimalCalculator.multiply2(price, DecimalCalculator.divide2(mMyOrderInfoChild.REMARK!!.toDouble(), 100.0, 2)), extraPrice)
                    } else {
                        if (!TextUtils.isEmpty(mMyOrderInfoChild.TOTAL_MONEY) && mMyOrderInfoChild.TOTAL_MONEY!!.toFloat() > 0) {
                            DecimalCalculator.multiply2(mMyOrderInfoChild.TOTAL_MONEY!!.toDouble(), DecimalCalculator.divide2(mMyOrderInfoChild.REMARK!!.toDouble(), 100.0, 2))
                        } else {
                            price
                        }
                    }
                    if (extraPrice > 0) {
                        itemView.text_price.text = "%.2f".format(price) + "(小费:${extraPrice})"
                    } else {
                        itemView.text_price.text = "%.2f".format(price)
                    }
                }
                2 -> {
                    if (!TextUtils.isEmpty(mMyOrderInfoChild.MARKUP) && mMyOrderInfoChild.MARKUP!!.toFloat() > 0) {
                        extraPrice = mMyOrderInfoChild.MARKUP!!.toDouble()
                    }
                    // Type 2 uses MARKUP unscaled. The sub-order sum includes it, while the
                    // TOTAL_MONEY fallback, which must be non-null, is shown without it.
                    price = if (price <= 0) mMyOrderInfoChild.TOTAL_MONEY!!.toDouble() else DecimalCalculator.add2(price, extraPrice)
                    if (extraPrice > 0) {
                        itemView.text_price.text = "%.2f".format(price) + "(小费:${extraPrice})"
                    } else {
                        itemView.text_price.text = "%.2f".format(price)
                    }
                }
            }
            // Replaced on each bind so a click reports the order currently bound, together with
            // the binder's status type.
            itemView.setOnClickListener {
                itemClick(orderStatusType, mMyOrderInfoChild)
            }
        }
    }
}
