/*
 * Shows a paged list of withdrawal entries drawn from the user's balance log, with pull-to-refresh
 * and load-more on one RecyclerView. onCreate wires the two delegates and the item binders, then
 * loads page 1. onRefresh resets to page 1 and onLoadMore moves to the next page, and both go
 * through loadPage. An atomic counter of requests in flight backs isLoading and isLoadInProgress,
 * and the page number is rolled back when a load-more request fails.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem

import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.FootViewInfo
import com.sollevia.retrofitutilskt.parcelable.UserBalanceInfo
import com.sollevia.retrofitutilskt.parcelable.UserBalanceInfoChild
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.binder.FooterBinder
import com.z1539433181.jxe.binder.JournalItemBinder
import com.z1539433181.jxe.utils.TimeUtils
import com.z1539433181.jxe.widget.CenteredToolbar
import com.z1539433181.jxe.widget.delegate.LoadMoreDelegate
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate

import java.util.concurrent.atomic.AtomicInteger

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class CashHistoryActivity : BaseActivity(), LoadMoreDelegate.LoadMoreListener, SwipeRefreshDelegate.SwipeRefreshListener {

    /**
     * 1-based number of the last requested page; moved back by one when a load-more request for it
     * fails.
     */
    private var page = 1
    lateinit var mSwipeRefreshDelegate: SwipeRefreshDelegate
    lateinit var mLoadMoreDelegate: LoadMoreDelegate
    /**
     * Incremented as each request starts and decremented in its doFinally, so overlapping requests
     * are all counted and isLoading stays true until the last one ends.
     */
    private lateinit var loadingCount: AtomicInteger
    private val TAG: String = CashHistoryActivity::class.java.simpleName
    val instance: CashHistoryActivity by lazy { this }
    private var adapter = MultiTypeAdapter()
    private var items = Items()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_history)

        val toolbar = findViewById(R.id.toolbar) as CenteredToolbar
        setupToolbar(toolbar, "提现记录")

        mSwipeRefreshDelegate = SwipeRefreshDelegate(this)
        mLoadMoreDelegate = LoadMoreDelegate(this)
        loadingCount = AtomicInteger(0)
        val linearLayoutManager = LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false)
        (findViewById(R.id.recyclerview) as RecyclerView).setLayoutManager(linearLayoutManager)
        (findViewById(R.id.recyclerview) as RecyclerView).setHasFixedSize(true)

        mSwipeRefreshDelegate.attach(instance, findViewById(R.id.refreshlayout) as SwipeRefreshLayout)
        mLoadMoreDelegate.attach(findViewById(R.id.recyclerview) as RecyclerView)
        // Log rows render with JournalItemBinder, and FootViewInfo is the trailing footer that
        // stays while more pages may follow.
        adapter.register(UserBalanceInfoChild::class.java, JournalItemBinder {})
        adapter.register(FootViewInfo::class.java, FooterBinder())
        (findViewById(R.id.recyclerview) as RecyclerView).setAdapter(adapter)
        loadPage(page, true)
    }

    override fun onRefresh() {
        page = 1
        // A short page turns load-more off, so this turns it back on and paging can continue after
        // a refresh.
        mLoadMoreDelegate.setLoadMoreEnabled(true)
        loadPage(page, true)
    }


    override fun isLoadInProgress(): Boolean {
        return isLoading()
    }

    override fun onLoadMore() {
        // Incremented before the request is sent; onFailure undoes this step if this page's
        // request fails.
        page++
        loadPage(page, false)
    }

    /**
     * One page of the balance log, of which the withdrawals are shown. A short or empty page ends
     * the paging; a refresh starts the list anew.
     */
    private fun loadPage(page: Int, isRefresh: Boolean) {
        loadingCount.getAndIncrement()
        // Asks for 10 rows per page over a time range that ends now; the end time is taken fresh
        // on each call.
        ApiServiceFactory.createApiService(instance)
                .getBalanceLog("2010:12:31 23:59:59", TimeUtils.getNowString(), page, 10).compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                    // Only refresh loads stop the swipe spinner; load-more requests never started
                    // it.
                    if (isRefresh) mSwipeRefreshDelegate.setRefreshing(false)
                    loadingCount.decrementAndGet()
                }
                .subscribe(object : BaseObserver<UserBalanceInfo>() {
                    override fun onSuccess(mUserBalanceInfo: UserBalanceInfo) {
                        // Any result other than the exact string "true" is shown as a toast, and
                        // the list stays unchanged.
                        if (mUserBalanceInfo.result != "true") return showToast(mUserBalanceInfo.result)
                        val rows = mUserBalanceInfo.pd.list ?: emptyList()
                        // A refresh starts from an empty list; a load-more copies the current
                        // items without the footer, so new rows go after the last entry rather
                        // than after the footer.
                        val pageItems = if (isRefresh) Items() else Items(items.filter { it !is FootViewInfo })
                        pageItems.addAll(rows.filter { it.TYPE.contains("提现") })
                        // The page-full test counts all rows, not just the shown ones: 10 rows
                        // with only 3 withdrawals still add a footer and keep paging, while 7 rows
                        // end paging even if all are withdrawals.
                        if (rows.size >= 10) pageItems.add(FootViewInfo()) else mLoadMoreDelegate.setLoadMoreEnabled(false)
                        // The new list replaces the old one whole, and the adapter redraws
                        // everything.
                        items = pageItems
                        adapter.setItems(items)
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // Rolls back only if no later page was asked for meanwhile: if page 3
                        // fails while page is still 3, page goes back to 2 and the next load-more
                        // asks for 3 again; refresh failures leave page at 1.
                        if (!isRefresh && this@CashHistoryActivity.page == page) this@CashHistoryActivity.page = page - 1
                        showToast(responseException.message.toString())
                    }
                })
    }

    override fun isLoading(): Boolean {
        // True while any counted request has not yet reached its doFinally.
        return loadingCount!!.get() > 0
    }


    /**
     * The toolbar home button acts as back; returning false leaves all other items unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return false

            }
        }
    }
}
