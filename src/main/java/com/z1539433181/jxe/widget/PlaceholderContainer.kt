/*
 * Relative layout that inflates a no-data layout into itself and sets its icon, title and
 * description. Those views are looked up by id and kept in a lazy cache.
 */
package com.z1539433181.jxe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.z1539433181.jxe.R

import java.util.HashMap

/**
 * 空布局提示类
 */
class PlaceholderContainer @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, set, defStyle) {

    private var viewCache: HashMap<Int, View>? = null

    init {
        View.inflate(getContext(), R.layout.layout_no_data, this)
    }

    /**
     * 提示图标
     */
    fun setTipsIcon(icon: Int) {
        // The cast throws if the view found for this id is not an ImageView.
        val imageView: ImageView = getCachedView(R.id.iv_tips) as ImageView
        imageView.setImageResource(icon)
    }

    /**
     * 提示标题
     */
    fun setTipsTitle(title: String) {
        (getCachedView(R.id.tv_tips_title) as TextView).text = title
    }

    /**
     * 提示描述
     */
    fun setTipsDesc(desc: String) {
        (getCachedView(R.id.tv_tips_desc) as TextView).text = desc
    }

    /**
     * The first call creates the map; each id is then found once with findViewById and served from
     * the map afterwards.
     */
    fun getCachedView(viewId: Int): View? {
        viewCache ?: run {
            viewCache = HashMap()
            return  findViewById<View>(viewId).also { viewCache!!.put(viewId, it) }
        }
        return viewCache!! [viewId] ?: findViewById<View>(viewId).also { viewCache!! [viewId] = it }
    }
}
