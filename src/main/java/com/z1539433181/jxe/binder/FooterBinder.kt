/*
 * Supplies the footer row of a multitype list. Each FootViewInfo item is shown with the
 * layout_custom_footer view. Binding leaves the view unchanged, because the row shows no item
 * data.
 */
package com.z1539433181.jxe.binder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.FootViewInfo
import com.z1539433181.jxe.R
import me.drakeet.multitype.ItemViewBinder

class FooterBinder : ItemViewBinder<FootViewInfo, FooterBinder.FooterViewHolder>() {

    /**
     * Left empty because nothing from FootViewInfo appears in the footer view.
     */
    override fun onBindViewHolder(
        holder: FooterViewHolder,
        item: FootViewInfo
    ) {
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FooterViewHolder {
        val view = LayoutInflater.from(parent.viewContext).inflate(R.layout.layout_custom_footer, parent, false)
        return FooterViewHolder(view)
    }

    /**
     * Only wraps the inflated view. It holds no references to child views.
     */
    class FooterViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)
}
