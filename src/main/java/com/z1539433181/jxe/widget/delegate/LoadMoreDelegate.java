/*
 * Adds a scroll listener to a RecyclerView and, on each downward scroll, calls onLoadMore once the
 * last item is in view. The enabled flag and the listener's flag methods are read on every scroll
 * event. Each attach adds another listener, so a list attached twice asks twice.
 */
package com.z1539433181.jxe.widget.delegate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks its listener for more rows when the last row of a list scrolls into view, while loading
 * more is enabled and the listener is not busy.
 */
public class LoadMoreDelegate {

    /**
     * onLoadMore loads the next page; each implementer tells through one of the other methods
     * that a request is still in flight.
     */
    public interface LoadMoreListener {
        void onLoadMore();

        /**
         * All five flags default to false, so a listener that overrides none is never counted busy
         * and gets onLoadMore on every downward scroll event that ends at the last row.
         */
        default boolean isLoading() { return false; }

        default boolean isLoadingMore() { return false; }

        default boolean isLoadInProgress() { return false; }

        default boolean hasMore() { return false; }

        default boolean canLoadMore() { return false; }
    }

    private final LoadMoreListener listener;
    private boolean loadMoreEnabled = true;

    public LoadMoreDelegate(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    private boolean busy() {
        return listener.isLoading() || listener.isLoadingMore() || listener.isLoadInProgress()
                || listener.hasMore() || listener.canLoadMore();
    }

    public void attach(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                // Skips dy 0 from layout passes as well as upward scrolls. Grid layouts pass the
                // instanceof test because GridLayoutManager extends LinearLayoutManager.
                if (dy <= 0 || !loadMoreEnabled || !(manager instanceof LinearLayoutManager) || busy()) {
                    return;
                }
                // With 20 items, a last visible position of 19 reaches 20 - 1, so the call fires.
                if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    listener.onLoadMore();
                }
            }
        });
    }
}
