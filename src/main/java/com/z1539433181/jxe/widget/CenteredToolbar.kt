/*
 * Toolbar that shows its title in an added TextView, styled from the theme's titleTextAppearance.
 * The title stays on a single line and scrolls as a marquee when it does not fit. setTitle writes
 * only to this view.
 */
package com.z1539433181.jxe.widget

import android.content.Context
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import com.z1539433181.jxe.R

/**
 * 使用自定义标题View的ToolBar
 * title 具有跑马灯功能
 */
class CenteredToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.toolbarStyle) : Toolbar(context, attrs, defStyleAttr) {
    private var titleView: TextView? = null;

    init {

        titleView = TextView(context)
        // Reads titleTextAppearance from the attributes or the default style; a result of 0 means
        // none was found, and the view keeps its default look.
        val a = context.theme.obtainStyledAttributes(attrs, intArrayOf(R.attr.titleTextAppearance), defStyleAttr, 0)
        val titleTextAppearance = try {
            a.getResourceId(0, 0)
        } finally {
            a.recycle();
        }
        if (titleTextAppearance > 0) {
            titleView!!.setTextAppearance(context, titleTextAppearance)
        }

        /** 设置Title显示不下时候,自动滚动时候效果为走马灯 */
        titleView!!.ellipsize = TextUtils.TruncateAt.MARQUEE
        titleView!!.isFocusable = true
        titleView!!.isFocusableInTouchMode = true
        titleView!!.requestFocus()
        titleView!!.isSingleLine = true
        // Marquee text scrolls only while the view is selected, and a repeat limit of -1 keeps it
        // scrolling without end.
        titleView!!.isSelected = true
        titleView!!.marqueeRepeatLimit = -1
        addView(titleView, Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b);
    }

    override fun setTitle(title: CharSequence) {
        // The safe call skips the update while titleView is still null.
        titleView?.text = title
    }
}
