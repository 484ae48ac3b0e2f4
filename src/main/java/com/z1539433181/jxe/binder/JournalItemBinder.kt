/*
 * Renders balance journal rows in a multitype RecyclerView; each bind fills date, type, order
 * number and amount, and getStatusColor turns TYPE into the colour resource that bind resolves
 * against the row's context.
 */
package com.z1539433181.jxe.binder

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.UserBalanceInfoChild
import com.z1539433181.jxe.R
import kotlinx.android.synthetic.main.binder_my_journal_list_item.view.*
import me.drakeet.multitype.ItemViewBinder

class JournalItemBinder(private val itemClick: (UserBalanceInfoChild) -> Unit) : ItemViewBinder<UserBalanceInfoChild, JournalItemBinder.JournalViewHolder>() {

    override fun onBindViewHolder(holder: JournalViewHolder, item: UserBalanceInfoChild) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): JournalViewHolder {
        return JournalViewHolder(LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_my_journal_list_item, parent, false), itemClick)
    }

    class JournalViewHolder(view: View, private val itemClick: (UserBalanceInfoChild) -> Unit) : RecyclerView.ViewHolder(view) {

        fun bind(mUserBalanceInfoChild: UserBalanceInfoChild) {
            itemView!!.text_timeline_date.text = mUserBalanceInfoChild.TIME
            itemView!!.text_timeline_status.text = mUserBalanceInfoChild.TYPE

            // A match anywhere in TYPE counts, and the null and empty checks come before indexOf
            // is called.
            if (mUserBalanceInfoChild.TYPE != null && mUserBalanceInfoChild.TYPE.length > 0 && mUserBalanceInfoChild.TYPE.indexOf("提现") != -1) {//提现隐藏订单号
                itemView!!.text_order_id.visibility =View.GONE
            }else{
                // Set in both branches because holders are recycled: a row hidden for one entry
                // must show the order number again when reused for another.
                itemView!!.text_order_id.visibility =View.VISIBLE
            }

            itemView!!.text_order_id.text = "（订单号：" + mUserBalanceInfoChild.ORDER_NO + "）"
            // Only the magnitude of MONEY is shown, so a MONEY of -30 under any TYPE other than
            // "违约" appears without a minus sign.
            val abs = Math.abs(mUserBalanceInfoChild.MONEY)
                if (mUserBalanceInfoChild.TYPE=="违约") {
                    itemView!!.text_timeline_price.text = "-￥${abs}"
                } else {
                    itemView!!.text_timeline_price.text = "￥${abs}"
                }
            itemView!!.text_timeline_status.setTextColor(ContextCompat.getColor(itemView.context, getStatusColor(mUserBalanceInfoChild.TYPE)))
        }

        /**
         * Matches the exact TYPE text; anything other than "违约", including a TYPE that merely
         * contains it, gets R.color.primary_text.
         */
        fun getStatusColor(status: String) = when (status) {
            "违约" -> R.color.error
            else -> R.color.primary_text
        }

    }
}
