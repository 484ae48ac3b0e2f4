/*
 * Shows one page-indexed list of messages in a RecyclerView, with pull-to-refresh and
 * scroll-triggered paging handled by two delegates that call back into onRefresh and onLoadMore.
 * Every load goes through loadData to requestMessages, which asks the API for ten rows of page
 * number page, using the position argument as a query parameter and the host MessageActivity's
 * mAdCode. Results either replace the list on a refresh or are appended to it, and a FootViewInfo
 * footer row is kept last while more pages may follow. The page field and the inherited loading
 * counter are shared across these calls. A failed load-more rolls page back by one, and an RxBus
 * event can force a refresh.
 */
package com.z1539433181.jxe.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.FootViewInfo
import com.sollevia.retrofitutilskt.parcelable.MessageListInfo
import com.sollevia.retrofitutilskt.parcelable.MessageListInfoDataBean
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.MessageActivity
import com.z1539433181.jxe.MessageDetailActivity
import com.z1539433181.jxe.OrderDetailActivity
import com.z1539433181.jxe.OrderResultActivity
import com.z1539433181.jxe.R
import com.z1539433181.jxe.binder.FooterBinder
import com.z1539433181.jxe.binder.MessageListBinder
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.widget.SpaceItemDecoration
import com.z1539433181.jxe.widget.delegate.LoadMoreDelegate
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate
import io.reactivex.functions.Consumer
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class MessageFragment : ListFragment(),
        LoadMoreDelegate.LoadMoreListener ,SwipeRefreshDelegate.SwipeRefreshListener{

    lateinit var mSwipeRefreshDelegate: SwipeRefreshDelegate
    lateinit var mLoadMoreDelegate: LoadMoreDelegate

    /**
     * Filter sent to the server as a string; set only from the "position" argument in onCreate.
     */
    private var position = 0
    private var userId: String? = null
    private val TAG = MessageFragment::class.java.simpleName
    /**
     * 1-based number of the last requested batch; onRefresh resets it to 1 and onLoadMore advances
     * it.
     */
    private var page = 1

    private val adapter = MultiTypeAdapter()
    /**
     * Rows currently shown: message beans plus at most one trailing footer. Each successful
     * non-empty load replaces the whole list.
     */
    private var items = Items()

    /**
     * Must be called on an existing instance. The returned fragment carries position in its
     * arguments, and onCreate reads them with a non-null assertion, so a MessageFragment built
     * without this call fails there.
     */
    fun newInstance(position: Int): MessageFragment {
        val fragment = MessageFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments!!.getInt("position")
        userId = SystemUtil.getUserId(activity!!)
        // Both delegates are created before any view exists; they are given their views through
        // attach in onLazyLoad.
        mSwipeRefreshDelegate =
            SwipeRefreshDelegate(this)
        mLoadMoreDelegate =
            LoadMoreDelegate(this)
        subscribeEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_common_list, container, false)
    }

    override fun onLazyLoad() {

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerview).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(
            SpaceItemDecoration(0, 0, 0, DensityUtils.dp2px(activity, 7f))
        )

        mSwipeRefreshDelegate.attach(
            view,
            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshlayout)
        )
        mLoadMoreDelegate.attach(view!!.findViewById<RecyclerView>(R.id.recyclerview))
        // Tapping a message routes on its TYPE. "DECLEAR" opens OrderResultActivity. The four
        // order types open OrderDetailActivity and also pass ORDER_ID as "orderId". Any other
        // non-empty type opens MessageDetailActivity. Each screen gets the bean under
        // "messageInfo". A null or empty TYPE makes the tap do nothing.
        adapter.register(MessageListInfoDataBean::class.java, MessageListBinder{
            val TYPE = it.TYPE
            if (TYPE != null && TYPE.length > 0) {
                when (TYPE) {
                    "DECLEAR" ->{
                        val intentDetail = Intent(activity, OrderResultActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("messageInfo", it)
                        startActivity(intentDetail.putExtras(bundle))
                    }
                    "Single", "Send", "Turn", "CANCEL" -> {
                        val intent = Intent(activity, OrderDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("messageInfo", it)
                        bundle.putString("orderId", it.ORDER_ID)
                        startActivity(intent.putExtras(bundle))
                    }
                    else -> {
                        val intent = Intent(activity, MessageDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("messageInfo", it)
                        startActivity(intent.putExtras(bundle))
                    }
                }
            }
        })
        adapter.register(FootViewInfo::class.java, FooterBinder())
        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // The first request is a refresh, so its result replaces the list and doFinally clears the
        // spinner.
        loadData(position,page,true)
    }
    fun subscribeEvents() {
        // The subscription is tied to the fragment lifecycle. Any String posted on the bus that
        // equals RxBusKeys.refreshMessageList reloads page 1.
        RxBus.getInstance().subscribe(String::class.java, this.bindToLifecycle(), Consumer<String> {
            if (it == RxBusKeys.refreshMessageList) {
                onRefresh()
            }
        })
    }

    override fun onUserVisibilityChanged(visible: Boolean) {

    }
    fun loadData(position: Int, page: Int, refresh: Boolean){
        requestMessages(position,page,refresh)
    }

    override fun onRefresh() {
        // Load-more is re-enabled here because a short or empty page turns it off.
        page = 1
        mLoadMoreDelegate.setLoadMoreEnabled(true)
        loadData(position,page,true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun canLoadMore(): Boolean {
        return this.isLoading
    }
    override fun onLoadMore() {
        view!!.findViewById<RecyclerView>(R.id.recyclerview).stopScroll()
        // Advanced before the request is sent. onFailure subtracts one again for non-refresh
        // loads, so a failed page is requested again next time.
        page += 1
        Thread(Runnable {
            loadData(position, page, false)
        }).start()
    }
    fun requestMessages(position: Int, page: Int, isRefresh: Boolean){
        // Balanced by decrementLoading in doFinally, which runs after success, failure or
        // disposal.
        this.incrementLoading()
        val call = ApiServiceFactory.createApiService(activity!!).getMessageList(
                "柚递员", position.toString(), "10", page.toString(),
                (activity!! as MessageActivity).mAdCode
        )
        call.compose(this.bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally({
                    // Only refresh requests touch the spinner, and only while the fragment still
                    // has its view.
                    if (view?.findViewById<SwipeRefreshLayout>(R.id.refreshlayout) != null && isRefresh) {
                        mSwipeRefreshDelegate.setRefreshing(false)
                    }
                    decrementLoading()
                })
                .subscribe(object : BaseObserver<MessageListInfo>() {

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        if (!isRefresh) {
                            this@MessageFragment.page -= 1
                        }
                        // With no rows yet, a -1024 status shows a toast. With rows already shown,
                        // a failure acts only when the last row is the footer: the footer is
                        // removed and a toast chosen by the same status is shown. Any other
                        // failure leaves the list as it was.
                        if (responseException.status == "-1024" && items.isEmpty()) {
                            activity!!.showToast("无网络链接")
                        }else if (!items.isEmpty() && items[items.size - 1] is FootViewInfo) {
                            items.removeAt(items.size - 1)
                            adapter.notifyItemRangeRemoved(adapter.itemCount, 1)
                            if (responseException.status == "-1024") {
                                activity!!.showToast("无网络链接.")
                            } else {
                                activity!!.showToast("数据异常.")
                            }
                        }
                    }

                    override fun onSuccess(mMessageListInfo: MessageListInfo) {
                        // A result other than "true" is shown as a toast and the list stays
                        // unchanged.
                        if (!TextUtils.isEmpty(mMessageListInfo.result) && mMessageListInfo.result == "true"){
                            // An empty refresh keeps the old rows in place and only shows a toast.
                            if (isRefresh && (mMessageListInfo.pdList == null || mMessageListInfo.pdList.isEmpty())) {
                                this@MessageFragment.activity!!.showToast("暂无消息")
                            }
                            else if (!isRefresh && (mMessageListInfo.pdList == null || mMessageListInfo.pdList.isEmpty())) {
                                // An empty later page marks the end of the list, so paging is
                                // turned off and the footer dropped.
                                mLoadMoreDelegate.setLoadMoreEnabled(false)
                                if (items[items.size - 1] is FootViewInfo) {
                                    items.removeAt(items.size - 1)
                                    adapter.notifyItemRangeRemoved(adapter.itemCount, 1)
                                }
                            }
                            else {
                                // Appends build on a new Items holding the current rows with the
                                // old footer removed, so the footer can end up last again.
                                val newItems = if (isRefresh) Items() else Items(items)
                                if (!isRefresh && !newItems.isEmpty() && newItems[newItems.size - 1] is FootViewInfo)
                                    newItems.removeAt(newItems.size - 1)
                                newItems.addAll(mMessageListInfo.pdList)
                                // The check counts all rows, not just the new page. A refresh
                                // returning 7 messages gives 7 rows and turns paging off. One
                                // returning 10 gives 10 rows plus a footer. Appending 3 to those
                                // 10 gives 13 rows plus a footer again.
                                if (newItems.size >= 10) {
                                    newItems.add(FootViewInfo())
                                } else {
                                    mLoadMoreDelegate.setLoadMoreEnabled(false)
                                }
                                items = newItems
                                // notifyDataSetChanged redraws every row, since the list may have
                                // been replaced or grown.
                                adapter.items = items
                                adapter.notifyDataSetChanged()
                            }
                        }
                        else {
                            this@MessageFragment.activity!!.showToast(mMessageListInfo.result)
                        }
                    }
                }
                )
    }


}
