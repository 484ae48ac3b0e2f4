/*
 * Renders one message in a MultiType RecyclerView list. The binder keeps a click callback and
 * gives it to each holder. The holder fills the title, the body, a relative send time and a viewed
 * marker from a MessageListInfoDataBean, and tapping the row passes that same bean back to the
 * callback.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.github.curioustechizen.ago.RelativeTimeTextView
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.MessageListInfoDataBean
import com.z1539433181.jxe.R
import com.z1539433181.jxe.utils.TimeUtils
import me.drakeet.multitype.ItemViewBinder

class MessageListBinder(itemClick: (MessageListInfoDataBean) -> Unit) : ItemViewBinder<MessageListInfoDataBean, MessageListBinder.MessageListViewHolder>() {

    private val itemClick : (MessageListInfoDataBean) -> Unit = itemClick

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageListViewHolder {
        val root = LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_message_list_item, parent, false)
        return MessageListViewHolder(root,itemClick)
    }

    override fun onBindViewHolder(holder: MessageListViewHolder, item: MessageListInfoDataBean) {
        holder.bind(item)
    }

    class MessageListViewHolder : RecyclerView.ViewHolder {
        private val itemClick : (MessageListInfoDataBean) -> Unit
        constructor(view: View,itemClick: (MessageListInfoDataBean) -> Unit) : super(view) {
            this.itemClick = itemClick
        }

        fun bind(mMessageListInfoDataBean:MessageListInfoDataBean){

            itemView.findViewById<AppCompatTextView>(R.id.tv_title).setText(mMessageListInfoDataBean.TITLE)

            // Messages of type "其他" carry HTML content
            val type = mMessageListInfoDataBean.TYPE
            // The match is exact and case-sensitive. A null or empty TYPE, or any other value,
            // goes to the else branch, so only "其他" rows have CONTENT parsed as HTML and other
            // rows show any tags as literal text.
            if (type!=null&&type.isNotEmpty()&&type.equals("其他")){
                itemView.findViewById<AppCompatTextView>(R.id.tv_desc).setText(Html.fromHtml(mMessageListInfoDataBean.CONTENT))
            }else{
                itemView.findViewById<AppCompatTextView>(R.id.tv_desc).setText(mMessageListInfoDataBean.CONTENT)
            }

            // Without a send time, the current time is shown
            val mSendTime = mMessageListInfoDataBean.SEND_TIME
            if (mSendTime != null && mSendTime.isNotEmpty()){
                // RelativeTimeTextView shows the distance from this reference time to now. Falling
                // back to the current time makes the row read as just sent, and because every bind
                // sets a time, a recycled row never keeps the old one.
                itemView.findViewById<RelativeTimeTextView>(R.id.tv_time).setReferenceTime(TimeUtils.parseTime(mMessageListInfoDataBean.SEND_TIME))
            }else{
                itemView.findViewById<RelativeTimeTextView>(R.id.tv_time).setReferenceTime(TimeUtils.currentTime())
            }

            // The viewed marker is hidden once the message has been confirmed
            val mConfirmTime = mMessageListInfoDataBean.CONFIRM_TIME
            if (mConfirmTime != null && mConfirmTime.isNotEmpty()){
                // Both branches set visibility, so a recycled row never keeps the previous
                // message's marker.
                itemView.findViewById<ImageView>(R.id.iv_viewed).visibility = View.GONE
            }else{
                itemView.findViewById<ImageView>(R.id.iv_viewed).visibility = View.VISIBLE
            }

            // The listener captures the bean of this bind and replaces any earlier listener, so a
            // click reports the message currently shown.
            itemView.setOnClickListener {
                itemClick(mMessageListInfoDataBean)
            }
        }
    }

}
