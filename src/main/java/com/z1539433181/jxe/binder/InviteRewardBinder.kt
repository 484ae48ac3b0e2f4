/*
 * Shows invite reward records in a multitype RecyclerView, reusing the share-reward row layout of
 * the invite list; onCreateViewHolder inflates a row and each bind fills its title and subtitle
 * from one record.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.InviteRewardListItem
import com.z1539433181.jxe.R
import kotlinx.android.synthetic.main.binder_share_reward_list_item.view.*
import me.drakeet.multitype.ItemViewBinder

class InviteRewardBinder : ItemViewBinder<InviteRewardListItem, InviteRewardBinder.InviteRewardViewHolder>() {

    override fun onBindViewHolder(holder: InviteRewardViewHolder, item: InviteRewardListItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InviteRewardViewHolder {
        return InviteRewardViewHolder(LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_share_reward_list_item, parent, false))
    }

    class InviteRewardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(mInviteRewardListItem: InviteRewardListItem) {
            itemView!!.tv_title.text = mInviteRewardListItem.TIME
            // The subtitle is MONEY followed by a space and the 元 unit, so a MONEY of "5" shows as
            // "5 元".
            itemView!!.tv_subtitle.text = mInviteRewardListItem.MONEY+" 元"
        }
    }
}
