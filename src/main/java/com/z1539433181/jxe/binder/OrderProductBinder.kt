/*
 * Shows an order's goods in a multitype RecyclerView: each bind loads PICPATH into the product
 * icon, writes NAME and a COUNT with the 个 suffix, and wires the icon to the itemClick callback
 * passed in at construction and handed down to each holder.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.Goodslist
import com.z1539433181.jxe.R
import com.z1539433181.jxe.application.ImageLoader
import kotlinx.android.synthetic.main.binder_order_product_list_item.view.*
import me.drakeet.multitype.ItemViewBinder

class OrderProductBinder( private val itemClick: (Goodslist) -> Unit) : ItemViewBinder<Goodslist, OrderProductBinder.OrderProductViewHolder>() {

    override fun onBindViewHolder(holder: OrderProductViewHolder, item: Goodslist) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderProductViewHolder {
        return OrderProductViewHolder(LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_order_product_list_item, parent, false),  itemClick)
    }

    class OrderProductViewHolder(view: View,  private val itemClick: (Goodslist) -> Unit) : RecyclerView.ViewHolder(view) {

        fun bind(mTodayIncomeInfo: Goodslist) {
            var request = ImageLoader.with(itemView.context).load(mTodayIncomeInfo.PICPATH).asDrawable()
            request.into(itemView!!.iv_product_icon);
            itemView!!.tv_product_title.text = mTodayIncomeInfo.NAME
            // A COUNT of 3 shows as "3个".
            itemView!!.tv_product_count.text = "${mTodayIncomeInfo.COUNT}个"

            // Registered again on each bind, replacing the old listener, so a recycled row reports
            // its current item rather than an earlier one.
            itemView!!.iv_product_icon.setOnClickListener {
                itemClick?.invoke(mTodayIncomeInfo)
            }
        }
    }
}
