/*
 * Binds FAQ entries to rows that expand and collapse. Each row shows the question title, and a tap
 * on the row shows or hides the answer area. The constructor's viewType chooses between a text
 * answer and an image. The image URL is built from the API base, a fixed path and the ANSWER
 * field, and a tap on the image goes to the callback. The expanded state lives in each view
 * holder.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.ApiService
import com.sollevia.retrofitutilskt.parcelable.FAQListInfoDataBean
import com.z1539433181.jxe.R
import com.z1539433181.jxe.application.ImageLoader
import kotlinx.android.synthetic.main.binder_faq_list_item.view.*
import me.drakeet.multitype.ItemViewBinder

class FaqItemBinder constructor(private val viewType: Int, private val itemClick: (item: FAQListInfoDataBean) -> Unit) : ItemViewBinder<FAQListInfoDataBean, FaqItemBinder.FaqViewHolder>() {

    override fun onBindViewHolder(holder: FaqViewHolder, item: FAQListInfoDataBean) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FaqViewHolder {
        val view = LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_faq_list_item, parent, false)
        return FaqViewHolder(view, viewType, itemClick)
    }

    class FaqViewHolder constructor(view: View, private val viewType: Int, private val itemClick: (item: FAQListInfoDataBean) -> Unit) : RecyclerView.ViewHolder(view) {
        /**
         * Starts false. Row taps toggle it, and each bind reads it to set the initial visibility.
         */
        private var expanded = false

        fun bind(item: FAQListInfoDataBean) {
            itemView.tv_title.text = item.NAME

            // View type 2 shows an image loaded from the answer path instead of text
            if (viewType != 2)
                itemView.tv_content.text = item.ANSWER
            else {
                itemView.iv_image.visibility = if (expanded) View.VISIBLE else View.GONE
                // The parts are joined with no separator added, so ANSWER must supply any leading
                // slash the path needs.
                ImageLoader.with(itemView.viewContext).load(ApiService.getUrl() + "static/uploadImgs/advertisement" + item.ANSWER).into(itemView.iv_image)
            }

            // Applied for both view types. For view type 2 the text of tv_content is never set
            // here.
            itemView.tv_content.visibility = if (expanded) View.VISIBLE else View.GONE
            // Both views are toggled together, so text and image always show or hide in step,
            // whichever one the view type uses.
            itemView.layout_faq_item.setOnClickListener {
                expanded = !expanded
                itemView.tv_content.visibility = if (expanded) View.VISIBLE else View.GONE
                itemView.iv_image.visibility = if (expanded) View.VISIBLE else View.GONE
            }
            // Set for every view type. The image only becomes visible for view type 2, though.
            itemView.iv_image.setOnClickListener { itemClick(item) }
        }
    }
}
