/*
 * Callback that ReportAdapter calls with the tapped row's adapter position and its holder.
 */
package com.z1539433181.jxe.binder.report

import android.support.v7.widget.RecyclerView

/**
 * A tap on one reason row of the report dialog.
 */
interface ReportItemClickListener {
    fun onItemClick(position: Int, viewHolder: RecyclerView.ViewHolder)
}
