/*
 * Renders the header row of a deposit list in a MultiType RecyclerView. The binder inflates the
 * header layout and passes its click callback into each holder. The holder shows PROMISE_MONEY
 * from a TodayIncomeInfoDataBean and maps the deposit and withdraw buttons to codes for the
 * caller.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfoDataBean
import com.z1539433181.jxe.R
import me.drakeet.multitype.ItemViewBinder

class DepositHeadBinder(private val itemClick : (Int) -> Unit) : ItemViewBinder<TodayIncomeInfoDataBean, DepositHeadBinder.DepositHeadViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DepositHeadViewHolder {
        val root = LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_my_deposit_list_head_item, parent, false)
        return DepositHeadViewHolder(root,itemClick)
    }

    override fun onBindViewHolder(holder: DepositHeadViewHolder, item: TodayIncomeInfoDataBean) {
        holder.bind(item)
    }

    class DepositHeadViewHolder constructor(view: View, private val itemClick : (Int) -> Unit) : RecyclerView.ViewHolder(view) {

        /**
         * Listeners are set again on every bind and replace the previous ones, so a recycled
         * header reports through the callback given to this binder.
         */
        fun bind(mUserStatusInfoDataBean:TodayIncomeInfoDataBean){
            itemView.findViewById<TextView>(R.id.tv_value).setText(mUserStatusInfoDataBean.PROMISE_MONEY)
            // 1 = deposit, 2 = withdraw
            itemView.findViewById<TextView>(R.id.tv_deposit).setOnClickListener {
                itemClick(1)
            }
            itemView.findViewById<TextView>(R.id.tv_withdraw).setOnClickListener {
                itemClick(2)
            }
        }
    }

}
