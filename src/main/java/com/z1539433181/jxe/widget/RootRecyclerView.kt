/*
 * Drops requests from its children to stop intercepting touch events, so this list keeps
 * intercepting and does not pass such requests on to its own parents.
 */
package com.z1539433181.jxe.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 用于在UI里面RecycleView嵌套RecyclerView禁止RecycleView的左拉右拉事件被拦截
 */
class RootRecyclerView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BetterRecyclerView(context, attrs, defStyleAttr) {

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        //ignore request
    }

}
