/*
 * Renders a balance header row for a MultiType RecyclerView list. The binder inflates the row
 * layout and hands the caller's click callback to each view holder. The holder writes BALANCE into
 * the value text and wires the deposit and withdraw buttons to that callback, each with a fixed
 * code.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.UserBalanceInfoDataBean
import com.z1539433181.jxe.R
import me.drakeet.multitype.ItemViewBinder

class BalanceHeadBinder(private val itemClick : (Int) -> Unit) : ItemViewBinder<UserBalanceInfoDataBean, BalanceHeadBinder.BalanceHeadViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BalanceHeadViewHolder {
        // The row is inflated against parent with attachToRoot false, so it takes the parent's
        // layout params while RecyclerView is left to add it.
        val root = LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_my_journal_list_head_item, parent, false)
        return BalanceHeadViewHolder(root,itemClick)
    }

    override fun onBindViewHolder(holder: BalanceHeadViewHolder, item: UserBalanceInfoDataBean) {
        holder.bind(item)
    }

    class BalanceHeadViewHolder constructor(view: View, private val itemClick : (Int) -> Unit) : RecyclerView.ViewHolder(view) {

        fun bind(mUserBalanceInfoDataBean:UserBalanceInfoDataBean){
            itemView.findViewById<TextView>(R.id.tv_value).setText(mUserBalanceInfoDataBean.BALANCE)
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
