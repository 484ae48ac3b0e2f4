/*
 * Every row gets the same four offsets whatever its position, so neighbouring rows sit bottom plus
 * top apart: 8 and 8 give 16 px between rows.
 */
package com.z1539433181.jxe.widget

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Leaves the given space, in px, around each row of a list.
 */
class SpaceItemDecoration(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        outRect.set(left, top, right, bottom)
}
