/*
 * Lists a fixed array of reason strings, one plain text row each, and passes taps to the given
 * listener.
 */
package com.z1539433181.jxe.binder.report

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * One row per report reason; a tap hands the row's position and holder to the listener.
 */
class ReportAdapter(
    private val context: Context,
    private val items: Array<String>,
    private val listener: ReportItemClickListener
) : RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return ReportViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position]
        // adapterPosition is read at tap time rather than taken from the bound position, so it
        // follows later moves; it can be NO_POSITION (-1) while changes are pending.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.adapterPosition, holder) }
    }

    override fun getItemCount(): Int = items.size

    class ReportViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
