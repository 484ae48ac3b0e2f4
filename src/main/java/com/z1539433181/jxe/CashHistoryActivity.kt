package com.z1539433181.jxe

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem

import com.sollevia.retrofitutilskt.parcelable.FootViewInfo
import com.z1539433181.jxe.binder.FooterBinder
import com.z1539433181.jxe.widget.CenteredToolbar
import com.z1539433181.jxe.widget.delegate.LoadMoreDelegate
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate

import java.util.concurrent.atomic.AtomicInteger

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Paged withdrawal history with pull-to-refresh and load-more delegates.
 */
class CashHistoryActivity : BaseActivity(), LoadMoreDelegate.LoadMoreListener, SwipeRefreshDelegate.SwipeRefreshListener {

    /**
     * Pages are 1-based. A refresh resets the page to 1 and each load-more advances it by one.
     */
    private var page = 1
    lateinit var mSwipeRefreshDelegate: SwipeRefreshDelegate
    lateinit var mLoadMoreDelegate: LoadMoreDelegate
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
        // Counts loads in flight. A load is in progress whenever the count is above zero.
        loadingCount = AtomicInteger(0)
        val linearLayoutManager = LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false)
        (findViewById(R.id.recyclerview) as RecyclerView).setLayoutManager(linearLayoutManager)
        (findViewById(R.id.recyclerview) as RecyclerView).setHasFixedSize(true)

        mSwipeRefreshDelegate.attach(instance, findViewById(R.id.refreshlayout) as SwipeRefreshLayout)
        mLoadMoreDelegate.attach(findViewById(R.id.recyclerview) as RecyclerView)
        // Footer items of type FootViewInfo are drawn by FooterBinder.
        adapter.register(FootViewInfo::class.java, FooterBinder())
        (findViewById(R.id.recyclerview) as RecyclerView).setAdapter(adapter)
    }

    override fun onRefresh() {
        page = 1
        // Load-more is turned back on because a refresh starts paging from the first page again.
        mLoadMoreDelegate.setLoadMoreEnabled(true)
    }


    /**
     * Tells the load-more delegate whether a load is still in flight.
     */
    override fun isLoadInProgress(): Boolean {
        return isLoading()
    }

    override fun onLoadMore() {
        page++
    }

    override fun isLoading(): Boolean {
        return loadingCount!!.get() > 0
    }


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
