/*
 * Binds each ongoing order into its row and sends every tappable part of the row to the single
 * itemActionClick callback with its action code. onCreateViewHolder hands the callback to each
 * holder, and onBindViewHolder calls bind. bind fills the texts, shows or hides the remark and the
 * VIP image, and sets fresh listeners that carry the current order.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo
import com.z1539433181.jxe.R
import com.z1539433181.jxe.application.ImageLoader
import me.drakeet.multitype.ItemViewBinder

/**
 * Row of the rider's ongoing orders. itemActionClick gets an action code and the order: 1001
 * navigation, 1002 the order's next step, 1003 VIP image, 1004 call sender, 1005 call receiver,
 * 1006 report, 1007 / 1008 tap on the send / receive address, 1009 / 1010 long press on them.
 */
class OngoingOrderListViewBinder(private val itemActionClick: (Int, OngoingOrderDetailInfo) -> Unit) :
    ItemViewBinder<OngoingOrderDetailInfo, OngoingOrderListViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.binder_ongoing_order_list_item, parent, false), itemActionClick)

    /**
     * All binding is done in the holder, so the binder keeps no per-row state.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: OngoingOrderDetailInfo) = holder.bind(item)

    class ViewHolder(view: View, private val itemActionClick: (Int, OngoingOrderDetailInfo) -> Unit) : RecyclerView.ViewHolder(view) {

        // Rows are recycled, so every view's text, visibility and listeners are set on each bind;
        // leaving one out would show the previous order's value.
        fun bind(info: OngoingOrderDetailInfo) {
            val send = itemView.findViewById<TextView>(R.id.text_address_send)
            val get = itemView.findViewById<TextView>(R.id.text_address_get)
            val vipImage = itemView.findViewById<ImageView>(R.id.iv_vipimage)
            val mark = itemView.findViewById<TextView>(R.id.tv_mark)
            itemView.findViewById<TextView>(R.id.tv_order_no).text = "订单编号：" + info.ORDER_NO
            itemView.findViewById<TextView>(R.id.text_price).text = info.TOTAL_MONEY
            // A null detail adds nothing, so the row shows only the address.
            send.text = info.SEND_ADDRESS + (info.SEND_ADDRESS_DETAIL ?: "")
            // A VIP parent order has its receivers in the child orders.
            get.text = if (info.RECEIVE_ADDRESS.isNullOrEmpty()) "子订单数量：" + info.ORDER_SON_COUNT
            else info.RECEIVE_ADDRESS + (info.RECEIVE_ADDRESS_DETAIL ?: "")
            // The remark is hidden when empty, yet its text is still written, so the view never
            // keeps an older remark.
            mark.visibility = if (info.REMARK.isNullOrEmpty()) View.GONE else View.VISIBLE
            mark.text = info.REMARK
            // No request is made when the URL is null or empty; the view is only hidden.
            if (info.VIPIMG.isNullOrEmpty()) {
                vipImage.visibility = View.GONE
            } else {
                vipImage.visibility = View.VISIBLE
                ImageLoader.with(itemView.context).load(info.VIPIMG).into(vipImage)
            }
            // 9907: picked up, on the way to the receiver.
            itemView.findViewById<TextView>(R.id.tv_order_do).text = if (info.STATE == "9907") "去送达" else "去取件"

            // New listeners replace the old ones on every bind, and each is built from this order
            // and this holder.
            itemView.findViewById<View>(R.id.tv_order_navigation).setOnClickListener(OrderClick1001Listener(info, this, info))
            itemView.findViewById<View>(R.id.tv_order_do).setOnClickListener(OrderClick1002Listener(info, this, info))
            vipImage.setOnClickListener(OrderClick1003Listener(info, this, info))
            itemView.findViewById<View>(R.id.tv_send_call).setOnClickListener(OrderClick1004Listener(info, this, info))
            itemView.findViewById<View>(R.id.tv_get_call).setOnClickListener(OrderClick1005Listener(info, this, info))
            itemView.findViewById<View>(R.id.tv_report).setOnClickListener(OrderClick1006Listener(info, this, info))
            send.setOnClickListener(OrderClick1007Listener(info, this, info))
            get.setOnClickListener(OrderClick1008Listener(info, this, info))
            send.setOnLongClickListener(OrderLongClick1009Listener(info, this, info))
            get.setOnLongClickListener(OrderLongClick1010Listener(info, this, info))
        }

        companion object {
            /**
             * Lets code outside the holder reach the holder's private callback.
             */
            fun getItemActionClick(holder: ViewHolder) = holder.itemActionClick
        }
    }
}
