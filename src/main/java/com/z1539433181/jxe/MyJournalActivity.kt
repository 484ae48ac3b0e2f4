/*
 * Shows the user's balance log as a paged list: a header row, then one row per journal record,
 * then a footer row while more pages may exist. onCreate wires the adapter, the swipe-refresh and
 * load-more delegates, and the header's button callback, then requests page 1 as a refresh.
 * loadPage fetches a page, builds a new Items list, and swaps it into the adapter. The page
 * counter and the loadingCount in-flight counter are shared by refresh, load-more and the RxBus
 * refresh event. isLoading is true while any request runs, and this gates further loads.
 */
package com.z1539433181.jxe

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.MenuItem
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.FootViewInfo
import com.sollevia.retrofitutilskt.parcelable.UserBalanceInfo
import com.sollevia.retrofitutilskt.parcelable.UserBalanceInfoChild
import com.sollevia.retrofitutilskt.parcelable.UserBalanceInfoDataBean
import com.sollevia.retrofitutilskt.parcelable.UserBankCardInfo
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.binder.BalanceHeadBinder
import com.z1539433181.jxe.binder.FooterBinder
import com.z1539433181.jxe.binder.JournalItemBinder
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.TimeUtils
import com.z1539433181.jxe.widget.CenteredToolbar
import com.z1539433181.jxe.widget.delegate.LoadMoreDelegate
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_my_journal.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.atomic.AtomicInteger

/**
 * 余额流水页面
 * */
class MyJournalActivity : BaseActivity(), LoadMoreDelegate.LoadMoreListener, SwipeRefreshDelegate.SwipeRefreshListener {

    /**
     * Lazily resolves to this activity and serves as the Context for intents, the layout manager
     * and the API factory.
     */
    val instance by lazy {
        this@MyJournalActivity
    }
    private val logTag: String = MyJournalActivity::class.java.simpleName
    private var adapter = MultiTypeAdapter()
    /**
     * Replaced as a whole after each successful load rather than edited in place, except when the
     * footer is removed.
     */
    private var items = Items()
    /**
     * Counts requests in flight. It must be created in onCreate before the first loadPage call,
     * which increments it.
     */
    lateinit private var loadingCount: AtomicInteger

    lateinit var mLoadMoreDelegate: LoadMoreDelegate
    lateinit var mSwipeRefreshDelegate: SwipeRefreshDelegate
    /**
     * One-based index of the last page requested. onLoadMore advances it before the request, and a
     * failed load-more rolls it back.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_journal)
        val toolbar = findViewById<CenteredToolbar>(R.id.toolbar)
        setupToolbar(toolbar, "我的钱包")
        observeRefreshEvent()

        mSwipeRefreshDelegate = SwipeRefreshDelegate(this)
        mLoadMoreDelegate = LoadMoreDelegate(this)

        loadingCount = AtomicInteger(0)
        var layoutManager = LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = layoutManager
        recyclerview.setHasFixedSize(true)

        mSwipeRefreshDelegate.attach(instance, refreshlayout)
        mLoadMoreDelegate.attach(recyclerview)

        // Header callback: 1 opens the deposit screen, 2 checks for a bank card before
        // withdrawing, and any other value does nothing.
        adapter.register(UserBalanceInfoDataBean::class.java, BalanceHeadBinder { value ->
            when (value) {
                1 -> {
                    startActivity(Intent(instance, MyDepositActivity::class.java))
                }
                2 -> {
                    checkBankCardAndWithdraw()
                }
            }
        })
        adapter.register(UserBalanceInfoChild::class.java, JournalItemBinder {
        })
        adapter.register(FootViewInfo::class.java, FooterBinder())
        recyclerview.adapter = adapter
        // The first load is treated as a refresh so that the header row is inserted.
        loadPage(page, true)
    }

    /**
     * 观察刷新事件
     * */
    fun observeRefreshEvent() {
        // Bound to the activity lifecycle. Only the refreshUserBalance key reloads the list; other
        // string events are ignored.
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), Consumer<String> { event ->
            when (event) {
                RxBusKeys.refreshUserBalance -> {
                    onRefresh()
                }
            }
        })
    }

    override fun onRefresh() {
        page = 1
        // Re-enabled because an earlier end-of-list load may have switched load-more off.
        mLoadMoreDelegate.setLoadMoreEnabled(true)
        loadPage(page, true)
    }

    /**
     * Any running request, including a refresh, blocks a new load-more.
     */
    override fun isLoadingMore(): Boolean {
        return isLoading()
    }

    override fun onLoadMore() {
        recyclerview.stopScroll()
        page += 1
        // loadPage runs on a new thread; its results are delivered through the io-to-main
        // transformer.
        Thread(Runnable {
            loadPage(page, false)
        }).start()
    }

    override fun isLoading(): Boolean {
        return loadingCount.get() > 0
    }

    fun incrementLoading() {
        loadingCount.getAndIncrement()
    }

    fun decrementLoading() {
        loadingCount.decrementAndGet()
    }

    /**
     * 加载每页数据
     * */
    fun loadPage(page: Int, isRefresh: Boolean) {
        // Incremented before the request so isLoading is true at once. The doFinally below
        // decrements it on success, error or disposal.
        incrementLoading()
        // Requests a time range ending now, with the current page and a page size of 10.
        ApiServiceFactory.createApiService(instance)
                .getBalanceLog("2010:12:31 23:59:59", TimeUtils.getNowString(), page, 10).compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action { if (refreshlayout != null && isRefresh) mSwipeRefreshDelegate.setRefreshing(false)
                    decrementLoading() })
                .subscribe(object : BaseObserver<UserBalanceInfo>() {
                    override fun onSuccess(mUserBalanceInfo: UserBalanceInfo) {
                        // Success requires the result to be exactly "true". Any other value takes
                        // the placeholder branch below.
                        if (!TextUtils.isEmpty(mUserBalanceInfo.result) && mUserBalanceInfo.result == "true") {
                            // On load-more, an empty or null page means the list has ended.
                            // Load-more is turned off, a trailing footer is removed, and the
                            // current items are kept.
                            if (!isRefresh && (mUserBalanceInfo.pd.list == null || mUserBalanceInfo.pd.list.isEmpty())) {
                                //加载更多时，如果为空，则没有更多了
                                mLoadMoreDelegate.setLoadMoreEnabled(false)
                                if (items[items.size - 1] is FootViewInfo) {
                                    items.removeAt(items.size - 1)
                                    adapter.notifyItemRangeRemoved(adapter.itemCount, 1)
                                }
                                return
                            }
                            // A refresh starts an empty list. A load-more copies the current items
                            // so the adapter's list is not changed before the swap.
                            val irItems = if (isRefresh) Items() else Items(items)
                            if (isRefresh) irItems.add(mUserBalanceInfo.pd)
                            // On load-more, the last entry is dropped before the new records are
                            // appended; a footer is added again below if the list is long enough.
                            if (!isRefresh) irItems.removeAt(irItems.size - 1)
                            irItems.addAll(mUserBalanceInfo.pd.list)
                            // Counts every entry, header included. For example, a refresh
                            // returning 9 records gives 1 + 9 = 10 entries, so a footer is added
                            // and load-more stays enabled; 8 records give 9 entries and load-more
                            // is turned off.
                            if (irItems.size >= 10)
                                irItems.add(FootViewInfo())
                            else {
                                mLoadMoreDelegate.setLoadMoreEnabled(false)
                            }
                            items = irItems
                            adapter.setItems(items)
                            adapter.notifyDataSetChanged()
                        } else {
                            // Shows the empty-state tips and toasts the server's result text.
                            placeholder.setTipsIcon(R.drawable.ic_no_orders)
                            placeholder.setTipsTitle("暂无流水")
                            this@MyJournalActivity.showToast(mUserBalanceInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again.
                        if (!isRefresh) this@MyJournalActivity.page -= 1
                        this@MyJournalActivity.showToast(responseException.message.toString())
                    }
                })
    }

    /**
     * Fetches the bank card info. If the result parses as true, a non-empty list opens the
     * withdraw screen with the first card as "bankInfo". A null or empty list opens the
     * bind-account screen in non-modify mode. A false result does nothing.
     */
    fun checkBankCardAndWithdraw() {
        ApiServiceFactory.createApiService(instance)
                .getBankCardInfo().compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action {

                })
                .subscribe(object : BaseObserver<UserBankCardInfo>() {
                    override fun onSuccess(mUserBankCardInfo: UserBankCardInfo) {
                        if (java.lang.Boolean.parseBoolean(mUserBankCardInfo.result)) {

                            if (mUserBankCardInfo.list != null && mUserBankCardInfo.list.size > 0) {
                                var intent = Intent(instance, WithdrawActivity::class.java)
                                intent.putExtra("bankInfo", mUserBankCardInfo.list[0])
                                startActivity(intent)
                            } else {
                                var intent = Intent(instance, BindBankAccountActivity::class.java)
                                intent.putExtra("isModify", false)
                                startActivity(intent)
                            }

                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                    }
                })
    }

    /**
     * The toolbar home button acts as back; other items are left unhandled by returning false.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }
}
