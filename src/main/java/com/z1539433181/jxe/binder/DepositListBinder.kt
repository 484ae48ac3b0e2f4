/*
 * Renders one entry of a deposit history list. The binder inflates the row layout for each holder
 * and passes each UserDepositListInfoChild to it, and the holder fills the date, status and amount
 * fields.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.UserDepositListInfoChild
import com.z1539433181.jxe.R
import me.drakeet.multitype.ItemViewBinder

class DepositListBinder(private val itemClick : (UserDepositListInfoChild) -> Unit) : ItemViewBinder<UserDepositListInfoChild, DepositListBinder.DepositListViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DepositListViewHolder {
        // Inflated with attachToRoot false so that RecyclerView can attach the row itself.
        val root = LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_my_deposit_list_item, parent, false)
        return DepositListViewHolder(root,itemClick)
    }

    override fun onBindViewHolder(holder: DepositListViewHolder, item: UserDepositListInfoChild) {
        holder.bind(item)
    }

    class DepositListViewHolder constructor(view: View, private val itemClick : (UserDepositListInfoChild) -> Unit) : RecyclerView.ViewHolder(view) {

        fun bind(mUserDepositListInfoChild: UserDepositListInfoChild){

            // TIME, TYPE and MONEY are written as given, with no formatting; only the amount gets
            // the yuan sign in front, so a MONEY of 50 shows as ￥50.
            itemView.findViewById<AppCompatTextView>(R.id.text_timeline_date).setText(mUserDepositListInfoChild.TIME)
            itemView.findViewById<AppCompatTextView>(R.id.text_timeline_status).setText(mUserDepositListInfoChild.TYPE)
            itemView.findViewById<AppCompatTextView>(R.id.text_timeline_price).setText("￥"+mUserDepositListInfoChild.MONEY)

        }
    }

}
