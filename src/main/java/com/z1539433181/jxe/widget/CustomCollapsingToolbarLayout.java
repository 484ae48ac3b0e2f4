/*
 * Tells one registered listener when the collapsing toolbar's scrims switch between shown and
 * hidden, and passes the new value.
 */
package com.z1539433181.jxe.widget;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

/**
 * 自定义的可折叠的title
 */
public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private OnExpandedChangeListener listener;
    /**
     * Starts as true, so the first animated call with false is reported and a first call with true
     * is not.
     */
    private Boolean lastExpanded = true;

    public CustomCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setScrimsShown(boolean expanded, boolean animate) {
        super.setScrimsShown(expanded, animate);

        // Calls without animation are ignored. lastExpanded changes only while a listener is set,
        // so a listener added later is compared with the older value.
        if (animate && listener != null && expanded != lastExpanded) {
            listener.onExpandedChanged(expanded);
            lastExpanded = expanded;
        }
    }

    public void setListener(OnExpandedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 定义内部接口
     */
    public interface OnExpandedChangeListener {
        void onExpandedChanged(boolean isExpanded);
    }

}
