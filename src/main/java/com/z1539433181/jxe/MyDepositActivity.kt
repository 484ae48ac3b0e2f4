/*
 * Shows the user's deposit records as a paged list, under a header built from user-status JSON
 * cached in preferences. onCreate wires the swipe-refresh and load-more delegates, registers three
 * binders and loads page 1 as a refresh. onRefresh resets to page 1 and onLoadMore advances
 * pageNumber, and both go through loadPage, which rebuilds items. loadingCount counts page
 * requests in flight and backs isLoading and isLoadingMore. An RxBus string event triggers
 * loadTodayIncome, which updates and caches the header data and then refreshes the list.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.content.Intent
import android.view.MenuItem
import com.google.gson.Gson
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.FootViewInfo
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfo
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfoDataBean
import com.sollevia.retrofitutilskt.parcelable.UserDepositListInfo
import com.sollevia.retrofitutilskt.parcelable.UserDepositListInfoChild
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.binder.DepositHeadBinder
import com.z1539433181.jxe.binder.DepositListBinder
import com.z1539433181.jxe.binder.FooterBinder
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.widget.delegate.LoadMoreDelegate
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.android.synthetic.main.activity_my_journal.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * description: 我的保证金记录
 */
class MyDepositActivity : BaseActivity(), LoadMoreDelegate.LoadMoreListener, SwipeRefreshDelegate.SwipeRefreshListener {
    /**
     * Reports true while any loadPage request is still in flight, as counted by loadingCount.
     */
    override fun isLoadingMore(): Boolean = isLoading()
    override fun onLoadMore() {
        // Stops the fling before the next page is requested; pageNumber is advanced first, so from
        // page 1 this requests page 2.
        recyclerview.stopScroll()
        pageNumber++
        loadPage(pageNumber, false)
    }

    override fun onRefresh() {
        pageNumber = 1
        // Load-more is re-enabled here because loadPage turns it off once an empty or short page
        // arrives.
        mLoadMoreDelegate.setLoadMoreEnabled(true)
        loadPage(pageNumber, true)
    }

    lateinit var mSwipeRefreshDelegate: SwipeRefreshDelegate
    lateinit var mLoadMoreDelegate: LoadMoreDelegate

    private val simpleName = MyDepositActivity::class.java.simpleName

    /**
     * A lazily held reference to this activity, used as the Context for the preference delegate,
     * the API factory, the layout manager and the intents.
     */
    val instance: MyDepositActivity by lazy { this }

    /**
     * JSON of the header bean, kept in preferences with an empty default; loadTodayIncome writes
     * it and onCreate parses it.
     */
    var userStatusInfoStr by preferenceDelegate(instance, "userStatusInfoJson", "")
    lateinit var mUserStatusInfoDataBean: TodayIncomeInfoDataBean
    /**
     * Set in onCreate; loadPage increments it when it starts and decrements it in doFinally, so it
     * falls back once each request ends, successful or not.
     */
    private lateinit var loadingCount: AtomicInteger //使用 AtomicInteger 做计数器

    private var cacheKey: String? = null  //缓存key

    private val adapter = MultiTypeAdapter()
    private var items = Items()
    private var pageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_journal)
        setupToolbar(toolbar, "我的保证金")
        subscribeEvents()

        mSwipeRefreshDelegate = SwipeRefreshDelegate(this)

        mLoadMoreDelegate = LoadMoreDelegate(this)

        loadingCount = AtomicInteger(0)
        cacheKey = SystemUtil.getCacheKey(instance)

        val linearLayoutManager = LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = linearLayoutManager
        recyclerview.setHasFixedSize(true)

        mSwipeRefreshDelegate.attach(instance, refreshlayout)
        mLoadMoreDelegate.attach(recyclerview)

        // Parses the cached JSON into the header bean that every refresh puts first in the list;
        // this must run before the loadPage call below.
        mUserStatusInfoDataBean = Gson().fromJson<TodayIncomeInfoDataBean>(
                userStatusInfoStr, TodayIncomeInfoDataBean::class.java
        )

        // Of the values the header binder passes back, only 2 is handled, and it opens
        // RechargeActivity.
        adapter.register(TodayIncomeInfoDataBean::class.java, DepositHeadBinder {
            when (it) {
                2 -> startActivity(Intent(instance, RechargeActivity::class.java))
            }
        }) //头部用户信息、保证金
        adapter.register(UserDepositListInfoChild::class.java, DepositListBinder {}) //流水内容
        adapter.register(FootViewInfo::class.java, FooterBinder())
        recyclerview.adapter = adapter
        // The first load is a refresh, so the list starts with the header.
        loadPage(pageNumber, true)
    }

    /**
     * 订阅事件
     */
    fun subscribeEvents() {
        //答题完成事件，刷新今日收益信息
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), Consumer<String> {
            when (it) {
                // Only the test-done key fetches fresh income data; any other string is ignored.
                RxBusKeys.userTestDone -> loadTodayIncome()
            }
        })
    }

    override fun isLoading(): Boolean =
        loadingCount.get() > 0

    fun incrementLoading() {
        loadingCount.getAndIncrement()
    }

    fun decrementLoading() {
        loadingCount.decrementAndGet()
    }

    /**
     * 获取今日收益
     */
    fun loadTodayIncome() {
        // doFinally calls onRefresh whether the income call succeeds or fails, so the list reloads
        // in both cases, showing the new header only after a success.
        ApiServiceFactory.createApiService(instance)
                .getTodayIncome()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { onRefresh() }
                .subscribe(object : BaseObserver<TodayIncomeInfo>() {
                    override fun onSuccess(todayIncomeInfo: TodayIncomeInfo) {
                        // result holds boolean text: only "true", in any letter case, is accepted;
                        // any other value is shown as a toast.
                        if (java.lang.Boolean.parseBoolean(todayIncomeInfo.result)) {
                            mUserStatusInfoDataBean = todayIncomeInfo.pd
                            // Caching the new header lets a later onCreate start from it.
                            userStatusInfoStr = Gson().toJson(mUserStatusInfoDataBean)
                        } else {
                            showToast(todayIncomeInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    /**
     * A refresh starts a new list with the header, while a load-more copies the current list and
     * drops its last entry before appending the new records. A footer is added once the list holds
     * at least 10 entries; otherwise load-more is turned off. For example, a refresh that returns
     * 9 records gives header + 9 = 10 entries, so a footer follows.
     */
    fun loadPage(page: Int, isRefresh: Boolean) {
        incrementLoading()
        ApiServiceFactory.createApiService(instance)
                .getBalanceList(page)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                    // Only a refresh hides the spinner, but the counter is decremented for every
                    // request.
                    if (refreshlayout != null && isRefresh) mSwipeRefreshDelegate.setRefreshing(false)
                    decrementLoading()
                }
                .subscribe(object : BaseObserver<UserDepositListInfo>() {
                    override fun onSuccess(mUserDepositListInfo: UserDepositListInfo) {
                        if (!TextUtils.isEmpty(mUserDepositListInfo.result) && mUserDepositListInfo.result == "true") {
                            // A null or empty page during load-more means there is no more data:
                            // load-more is turned off, and the trailing footer is removed if there
                            // is one.
                            if (!isRefresh && (mUserDepositListInfo.pd.list == null || mUserDepositListInfo.pd.list.isEmpty())) {
                                mLoadMoreDelegate.setLoadMoreEnabled(false)
                                if (items[items.size - 1] is FootViewInfo) {
                                    items.removeAt(items.size - 1)
                                    adapter.notifyItemRangeRemoved(adapter.itemCount, 1)
                                    return
                                }
                                return
                            }
                            val newData = if (isRefresh) Items() else Items(items)
                            if (isRefresh) newData.add(mUserStatusInfoDataBean)
                            // Drops the last entry, expected to be the footer from the previous
                            // load, so the new records follow the old ones directly.
                            if (!isRefresh) newData.removeAt(newData.size - 1)
                            newData.addAll(mUserDepositListInfo.pd.list)

                            if (newData.size >= 10) newData.add(FootViewInfo())
                            else mLoadMoreDelegate.setLoadMoreEnabled(false)

                            // The list is replaced rather than changed in place, and then the
                            // whole adapter is redrawn.
                            items = newData
                            adapter.setItems(items)
                            adapter.notifyDataSetChanged()
                        } else {
                            // A result other than "true" switches the placeholder to its empty
                            // state and shows the result text.
                            placeholder.setTipsIcon(R.drawable.ic_no_orders)
                            placeholder.setTipsTitle("暂无流水")
                            showToast(mUserDepositListInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    /**
     * The toolbar home button acts as back; other menu items are not consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }
}
