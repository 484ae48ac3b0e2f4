/*
 * Lists either successful invites or invite rewards, chosen by the "rewardType" intent extra: 1
 * loads the invite list, 2 loads commission records. onCreate registers one binder per item class
 * on a single MultiTypeAdapter, sets up the RecyclerView and swipe-refresh delegate, then calls
 * onRefresh to start the first load. Each refresh sets the toolbar title and issues one request
 * whose reply replaces the whole item list. Loading state is read through loadingCount, which
 * finishLoading decrements when each request ends.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.view.MenuItem
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.parcelable.InviteListInfo
import com.sollevia.retrofitutilskt.parcelable.InviteListInfoDataBeanChild
import com.sollevia.retrofitutilskt.parcelable.InviteRewardListInfo
import com.sollevia.retrofitutilskt.parcelable.InviteRewardListItem
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.z1539433181.jxe.binder.InviteListBinder
import com.z1539433181.jxe.binder.InviteRewardBinder
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.widget.CenteredToolbar
import com.z1539433181.jxe.widget.SpaceItemDecoration
import com.z1539433181.jxe.widget.delegate.LoadMoreDelegate.LoadMoreListener
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate.SwipeRefreshListener
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.android.synthetic.main.activity_share_reward.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class ShareRewardActivity : BaseActivity(), LoadMoreListener, SwipeRefreshListener {
    private val className = ShareRewardActivity::class.java.simpleName
    val instance: ShareRewardActivity by lazy { this }
    private var items: Items = Items()
    private var adapter = MultiTypeAdapter()
    /**
     * Read from the intent in onCreate, defaulting to 1; for any value other than 1 or 2,
     * onRefresh loads nothing and leaves the toolbar title and refresh indicator as they are.
     */
    private var rewardType: Int = 1
    lateinit var mSwipeRefreshDelegate: SwipeRefreshDelegate
    /**
     * Assigned in onCreate before the refresh delegate is attached, so isLoading can read it.
     */
    private lateinit var loadingCount: AtomicInteger
    /*++++++++++++++++++++++++++++++++++++++++++++++
    |
    |  LoadMoreDelegate.LoadMoreListener
    |
     ++++++++++++++++++++++++++++++++++++++++++++++*/
    override fun isLoading(): Boolean {
        // With loadingCount at 1 this reports true; at 0 or below it reports false.
        return hasLoadingTask()
    }

    /*不支持加载更多*/
    override fun onLoadMore() {}

    fun hasLoadingTask(): Boolean {
        return loadingCount.get() > 0
    }

    fun finishLoading() {
        loadingCount.decrementAndGet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_reward)
        rewardType = intent.getIntExtra("rewardType", 1)
        mSwipeRefreshDelegate = SwipeRefreshDelegate(this)
        loadingCount = AtomicInteger(0)
        // The adapter picks a binder by the class of each item, so invite rows and reward rows
        // share one adapter and one list.
        adapter.register(InviteListInfoDataBeanChild::class.java, InviteListBinder())
        adapter.register(InviteRewardListItem::class.java, InviteRewardBinder())
        recyclerview.adapter = adapter

        val layoutManager = LinearLayoutManager(instance,
                LinearLayoutManager.VERTICAL,
                false)
        recyclerview.layoutManager = layoutManager
        recyclerview.setHasFixedSize(true)
        // Item spacing is built from DensityUtils.px2dp applied to 1f, passed as the last
        // argument.
        recyclerview.addItemDecoration(SpaceItemDecoration(0, 0, 0, DensityUtils.px2dp(instance, 1f)))
        (recyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mSwipeRefreshDelegate.attach(instance, refreshlayout)
        // The spinner is switched on by hand and onRefresh is called directly to start the first
        // load.
        mSwipeRefreshDelegate.setRefreshing(true)
        onRefresh()
    }

    /**
     * 获取数据.
     */
    override fun onRefresh() {
        // The toolbar title is set on each refresh, including pull-to-refresh, not just once in
        // onCreate.
        when (rewardType) {
            1 -> {
                val toolbar = findViewById<CenteredToolbar>(R.id.toolbar)
                setupToolbar(toolbar, "成功邀请")
                loadInvites()
            }
            2 -> {
                val toolbar = findViewById<CenteredToolbar>(R.id.toolbar)
                setupToolbar(toolbar, "邀请奖励")
                loadInviteRewards()
            }
        }
    }

    /**
     * 加载成功邀请数据.
     */
    fun loadInvites() {
        ApiServiceFactory.createApiService(instance)
                .getInviteList()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                    // The spinner is stopped only if the refresh layout is still found in the view
                    // tree; finishLoading runs in either case.
                    if (findViewById<SwipeRefreshLayout>(R.id.refreshlayout) != null) {
                        mSwipeRefreshDelegate.setRefreshing(false)
                    }
                    finishLoading()
                }
                .subscribeWith(object : BaseObserver<InviteListInfo>() {
                    override fun onSuccess(mInviteListInfo: InviteListInfo) {
                        // The server's result field must equal the string "true"; any other text
                        // is shown as a toast and the current list is kept.
                        if (mInviteListInfo.result.equals("true")) {
                            // A fresh Items list replaces the old one, so a reply with 3 entries
                            // leaves exactly those 3 rows and drops every earlier row.
                            val mItems: Items = Items()
                            mItems.addAll(mInviteListInfo.pdList)
                            items = mItems
                            adapter.items = items
                            adapter.notifyDataSetChanged()
                        } else {
                            this@ShareRewardActivity.showToast(mInviteListInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // A null exception message is shown as the text "null".
                        this@ShareRewardActivity.showToast(responseException.message.toString())
                    }
                })
    }
    /**
     * 加载邀请奖励数据.
     */
    fun loadInviteRewards() {
        ApiServiceFactory.createApiService(instance)
                .getCommissionRecords()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                    if (findViewById<SwipeRefreshLayout>(R.id.refreshlayout) != null) {
                        mSwipeRefreshDelegate.setRefreshing(false)
                    }
                    finishLoading()
                }
                .subscribeWith(object : BaseObserver<InviteRewardListInfo>() {
                    override fun onSuccess(mInviteRewardListInfo: InviteRewardListInfo) {
                        // Same rule as the invite list: only a result of "true" replaces the rows.
                        if (mInviteRewardListInfo.result.equals("true")) {
                            val mItems: Items = Items()
                            // Reward rows come from the nested pd.balanceList rather than a
                            // top-level list.
                            mItems.addAll(mInviteRewardListInfo.pd.balanceList)
                            items = mItems
                            adapter.items = items
                            adapter.notifyDataSetChanged()
                        } else {
                            this@ShareRewardActivity.showToast(mInviteRewardListInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@ShareRewardActivity.showToast(responseException.message.toString())
                    }
                })
    }

    /*++++++++++++++++++++++++++++++++++++++++++++++
         |
         |  ToolBar事件
         |
          ++++++++++++++++++++++++++++++++++++++++++++++*/
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home arrow is handled, acting like Back; other items return false.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }
}
