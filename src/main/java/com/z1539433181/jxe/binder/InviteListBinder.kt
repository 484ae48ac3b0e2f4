/*
 * Shows invite list entries in a multitype RecyclerView: each new holder gets an inflated
 * share-reward row, and each bind puts the entry's NAME in the title and its CREATE_TIME in the
 * subtitle.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.InviteListInfoDataBeanChild
import com.z1539433181.jxe.R
import kotlinx.android.synthetic.main.binder_share_reward_list_item.view.*
import me.drakeet.multitype.ItemViewBinder

class InviteListBinder : ItemViewBinder<InviteListInfoDataBeanChild, InviteListBinder.InviteListViewHolder>() {

    override fun onBindViewHolder(holder: InviteListViewHolder, item: InviteListInfoDataBeanChild) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InviteListViewHolder {
        // Inflates against the parent with attachToRoot false, so the row takes its layout params
        // from the parent while RecyclerView does the attaching itself.
        return InviteListViewHolder(LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_share_reward_list_item, parent, false))
    }

    class InviteListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(mInviteListInfoDataBeanChild: InviteListInfoDataBeanChild) {
            itemView!!.tv_title.text = mInviteListInfoDataBeanChild.NAME
            itemView!!.tv_subtitle.text = mInviteListInfoDataBeanChild.CREATE_TIME
        }
    }
}
