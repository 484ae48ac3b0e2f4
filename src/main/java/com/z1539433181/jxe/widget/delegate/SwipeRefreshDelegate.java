/*
 * attach stores the layout and points its refresh gesture at the listener. isRefreshing and
 * setRefreshing act on that stored layout, answering false or doing nothing while it is null.
 */
package com.z1539433181.jxe.widget.delegate;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Hands a pull-to-refresh gesture on a SwipeRefreshLayout to its listener, and sets the spinner.
 */
public class SwipeRefreshDelegate {

    public interface SwipeRefreshListener {
        void onRefresh();
    }

    private final SwipeRefreshListener listener;
    private SwipeRefreshLayout layout;

    public SwipeRefreshDelegate(SwipeRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * @param host the screen or view that holds the layout
     */
    public void attach(Object host, SwipeRefreshLayout layout) {
        this.layout = layout;
        if (layout != null) {
            // The gesture only calls onRefresh; the spinner stays on until setRefreshing(false).
            layout.setOnRefreshListener(listener::onRefresh);
        }
    }

    public boolean isRefreshing() {
        return layout != null && layout.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        if (layout != null) {
            layout.setRefreshing(refreshing);
        }
    }
}
