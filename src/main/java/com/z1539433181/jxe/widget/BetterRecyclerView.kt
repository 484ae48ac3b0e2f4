/*
 * Remembers where each touch went down. On every move it compares the distance travelled along its
 * scroll axis with the distance across it, and claims the gesture only once the move passes the
 * touch slop along the axis and is at least as far along as across.
 */
package com.z1539433181.jxe.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * A RecyclerView that intercepts a drag only when it runs mainly along its own scroll direction,
 * so lists nested across it keep their own drags.
 */
open class BetterRecyclerView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    RecyclerView(context!!, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            startX = e.x
            startY = e.y
            return super.onInterceptTouchEvent(e)
        }
        if (e.actionMasked == MotionEvent.ACTION_MOVE) {
            val dx = Math.abs(e.x - startX)
            val dy = Math.abs(e.y - startY)
            // A list with no layout manager counts as vertical.
            val vertical = layoutManager?.canScrollVertically() ?: true
            val along = if (vertical) dy else dx
            val across = if (vertical) dx else dy
            // For a vertical list with slop 8: dy 20 with dx 30 leaves the drag to the children,
            // while dy 20 with dx 5 goes on to RecyclerView's own check.
            if (along <= touchSlop || across > along) return false
        }
        return super.onInterceptTouchEvent(e)
    }
}
