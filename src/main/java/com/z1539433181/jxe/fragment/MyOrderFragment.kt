/*
 * Shows a user's orders as a paged, pull-to-refresh list: unpaid orders when its position argument
 * is 1, finished orders when it is 2. onCreate reads the position and user id and builds the
 * swipe-refresh and load-more delegates. onLazyLoad wires the RecyclerView and adapter, then
 * requests page 1. Both fetch methods share the page counter, the items list and the adapter: a
 * refresh replaces the rows, a load-more appends to them, and a FootViewInfo row stays last while
 * more pages may follow. Tapping an order opens OrderDetailActivity with the order, its status and
 * the ratio.
 */
package com.z1539433181.jxe.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.FootViewInfo
import com.sollevia.retrofitutilskt.parcelable.MyOrderInfo
import com.sollevia.retrofitutilskt.parcelable.MyOrderInfoChild
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.MyOrderActivity
import com.z1539433181.jxe.OrderDetailActivity
import com.z1539433181.jxe.R
import com.z1539433181.jxe.binder.FooterBinder
import com.z1539433181.jxe.binder.MyOrderInfoChildBinder
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.widget.SpaceItemDecoration
import com.z1539433181.jxe.widget.delegate.LoadMoreDelegate
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate
import kotlinx.android.synthetic.main.layout_common_list.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import io.reactivex.functions.Action

class MyOrderFragment : ListFragment(), LoadMoreDelegate.LoadMoreListener, SwipeRefreshDelegate.SwipeRefreshListener {

    private val TAG = MyOrderFragment::class.java.simpleName
    lateinit var mSwipeRefreshDelegate:SwipeRefreshDelegate
    lateinit var mLoadMoreDelegate: LoadMoreDelegate
    /**
     * Chooses which list this fragment loads: 1 for unpaid orders, 2 for finished orders; any
     * other value makes loadData request nothing.
     */
    private var position:Int = 0
    private var userId: String? = null
    /**
     * Set only from finished-order responses, so a fragment with position 1 always passes 0 to the
     * detail screen.
     */
    private var ratio: Int = 0
    /**
     * One-based page index sent with each request; onLoadMore raises it before fetching and a
     * failed load-more lowers it again.
     */
    private var page=1
    private var adapter= MultiTypeAdapter()
    /**
     * Rows backing the adapter: the orders, followed by one FootViewInfo row while more pages may
     * exist.
     */
    private var items=Items()

    /**
     * Called on an existing instance, it returns a separate fragment whose arguments carry the
     * position that onCreate reads.
     */
    fun newInstance(pos:Int): MyOrderFragment {
        var fragment= MyOrderFragment()
        val bundle = Bundle()
        bundle.putInt("position", pos)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the fragment was built through newInstance; without arguments the !! throws
        // here.
        position=arguments!!.getInt("position")
        // Read once here; both fetch methods assert it is non-null before calling the API.
        userId = SystemUtil.getUserId(activity!!)
        mSwipeRefreshDelegate= SwipeRefreshDelegate(this)
        mLoadMoreDelegate= LoadMoreDelegate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_common_list, container, false)
    }

    /**
     * Sets up the list once, then issues the first refresh request for page 1 of the list chosen
     * by position.
     */
    override fun onLazyLoad() {
        val linearLayoutManager= LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerview.setLayoutManager(linearLayoutManager)
        recyclerview.setHasFixedSize(true)
        recyclerview.addItemDecoration(SpaceItemDecoration(0, 0, 0,  DensityUtils.dp2px(activity, 7f)))
        mSwipeRefreshDelegate.attach(view,refreshlayout)
        mLoadMoreDelegate.attach(recyclerview)
        // Each order row gets a click callback that packs the order, the status reported by the
        // binder and the current ratio into the extras. Ratio is read at click time, so it
        // reflects the latest finished-order response.
        adapter.register(MyOrderInfoChild::class.java, MyOrderInfoChildBinder(position,{status,order -> run {
                val intent = Intent(activity!!, OrderDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("orderInfo", order as Parcelable)
                bundle.putInt( "status",  status)
                bundle.putInt( "ratio",  ratio)
                startActivity(intent.putExtras(bundle))
            }
        }))
        // Renders the trailing FootViewInfo row that marks more pages as loadable.
        adapter.register(FootViewInfo::class.java, FooterBinder())
        recyclerview.setAdapter(adapter)
        loadData(position,true)
    }

    fun loadData(type:Int,isRefresh: Boolean) {

        when(type){
            1->{
                fetchOrders(page,isRefresh)
            }

            2->{
                fetchOrdersAlt(page,isRefresh)
            }
        }

    }

    /**
     * Restarting at page 1 and re-enabling load-more undoes any disable caused by an earlier short
     * or empty page.
     */
    override fun onRefresh() {
        page=1
        mLoadMoreDelegate.setLoadMoreEnabled(true)
        loadData(position,true)
    }

    /**
     * Answers the load-more delegate with the inherited isLoading flag unchanged.
     */
    override fun hasMore(): Boolean {
        return isLoading
    }

    /**
     * The page is advanced before the request, so the fetch methods receive the next index; on
     * failure they step it back.
     */
    override fun onLoadMore() {
        recyclerview.stopScroll()
        page++
        Thread{ loadData(position,false)}.start()
    }

    fun fetchOrders(pageIndex:Int, isRefresh:Boolean){
        // Paired with decrementLoading in doFinally, which runs whether the request succeeds or
        // fails.
        incrementLoading()
        val apiService = ApiServiceFactory.createApiService(activity!!)
        apiService.getUnpaidOrders(userId!!,pageIndex)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(object : Action {
                    override fun run() {
                        // Only refresh calls stop the spinner, and only while the synthetic
                        // refreshlayout lookup still finds a view.
                        if(refreshlayout!=null){
                            if(isRefresh)mSwipeRefreshDelegate.setRefreshing(false)
                        }

                        decrementLoading()
                    }
                })
                .subscribe(object : BaseObserver<MyOrderInfo>(){

                    // A -1024 status with no rows yet shows a no-network toast. Otherwise a toast
                    // appears only when a trailing footer exists, and that footer is removed
                    // first. A failure with rows but no footer shows nothing.
                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // Undoes the page advance made by onLoadMore, so the next load-more asks
                        // for the same page.
                        if(!isRefresh) page--
                        if(responseException.status.equals("-1024")&&items.isEmpty()){
                            (activity as MyOrderActivity).showToast("无网络链接")
                        }else if(!items.isEmpty()&&items.get(items.size-1) is FootViewInfo){
                            // Because the adapter holds this same list, itemCount after removal
                            // equals the footer's old index: with 11 rows, the footer at index 10
                            // is removed and position 10 is reported.
                            items.removeAt(items.size-1)
                            adapter.notifyItemRangeRemoved(adapter.itemCount,1)
                            if(responseException.status.equals("-1024")){
                                (activity as MyOrderActivity).showToast("无网络链接.")
                            }else{
                                (activity as MyOrderActivity).showToast("数据异常.")
                            }
                        }
                    }

                    override fun onSuccess(mMyOrderInfo: MyOrderInfo) {
                        // Only a result of exactly "true" is treated as data; any other non-empty
                        // result is shown as a toast.
                        if (!TextUtils.isEmpty(mMyOrderInfo.result) && mMyOrderInfo.result.equals("true")) {
                            //解析，填充View
                            if(isRefresh&&(mMyOrderInfo.pd.list==null||mMyOrderInfo.pd.list.isEmpty())){
                                (activity as MyOrderActivity).showToast("暂无订单")
                                // A refresh with no orders points the adapter at a new empty list
                                // rather than clearing the old one.
                                items= Items()
                                adapter.setItems(items)
                                adapter.notifyDataSetChanged()
                                return
                            }
                            // A load-more with no orders ends paging: load-more is switched off
                            // and a trailing footer is removed.
                            if(!isRefresh&&(mMyOrderInfo.pd.list==null||mMyOrderInfo.pd.list.isEmpty())){
                                mLoadMoreDelegate.setLoadMoreEnabled(false)
                                if (items.get(items.size-1) is FootViewInfo){
                                    items.removeAt(items.size-1)
                                    adapter.notifyItemRangeRemoved(adapter.itemCount,1)
                                }
                                return
                            }
                            // On load-more, copy the current rows and drop the last one if it is
                            // the footer the previous fill left. For example, 5 orders plus a
                            // footer makes 6 rows; dropping the footer leaves 5, adding 5 new
                            // orders gives 10, and a new footer makes 11.
                            var newItems=if (isRefresh) Items() else Items(items)
                            if (!isRefresh&&!newItems.isEmpty()&&newItems.get(newItems.size-1) is FootViewInfo){
                                newItems.removeAt(newItems.size-1)
                            }
                            newItems.addAll(mMyOrderInfo.pd.list)
                            // The size counts all rows so far, not only this page. A refresh
                            // returning 3 orders gives 3 rows, no footer and load-more off; 5 or
                            // more keep paging open.
                            if(newItems.size>=5){
                                newItems.add(FootViewInfo())
                            }else{
                                mLoadMoreDelegate.setLoadMoreEnabled(false)
                            }

                            // Swapping in the new list and calling notifyDataSetChanged redraws
                            // every row rather than only the appended ones.
                            items=newItems
                            adapter.setItems(items)
                            adapter.notifyDataSetChanged()
                        } else {
                            (activity as MyOrderActivity).showToast(mMyOrderInfo.result)
                        }
                    }
                })
    }

    /**
     * Follows the same flow as fetchOrders against finished orders; it differs only in storing the
     * response's RATIO before handling the list.
     */
    fun fetchOrdersAlt(pageIndex:Int, isRefresh:Boolean){
        incrementLoading()
        val apiService = ApiServiceFactory.createApiService(activity!!)
        apiService.getFinishedOrders(userId!!,pageIndex)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(object : Action {
                    override fun run() {
                        if(refreshlayout!=null){
                            if(isRefresh)mSwipeRefreshDelegate.setRefreshing(false)
                        }

                        decrementLoading()
                    }
                })
                .subscribe(object : BaseObserver<MyOrderInfo>(){

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        if(!isRefresh) page--
                        if(responseException.status.equals("-1024")&&items.isEmpty()){
                            (activity as MyOrderActivity).showToast("无网络链接")
                        }else if(!items.isEmpty()&&items.get(items.size-1) is FootViewInfo){
                            items.removeAt(items.size-1)
                            adapter.notifyItemRangeRemoved(adapter.itemCount,1)
                            if(responseException.status.equals("-1024")){
                                (activity as MyOrderActivity).showToast("无网络链接.")
                            }else{
                                (activity as MyOrderActivity).showToast("数据异常.")
                            }
                        }
                    }

                    override fun onSuccess(mMyOrderInfo: MyOrderInfo) {
                        if (!TextUtils.isEmpty(mMyOrderInfo.result) && mMyOrderInfo.result.equals("true")) {
                            // Updated on every successful response, including ones with an empty
                            // list, before the early returns below.
                            ratio=mMyOrderInfo.pd.RATIO
                            //解析，填充View
                            if(isRefresh&&(mMyOrderInfo.pd.list==null||mMyOrderInfo.pd.list.isEmpty())){
                                (activity as MyOrderActivity).showToast("暂无订单")
                                items= Items()
                                adapter.setItems(items)
                                adapter.notifyDataSetChanged()
                                return
                            }
                            if(!isRefresh&&(mMyOrderInfo.pd.list==null||mMyOrderInfo.pd.list.isEmpty())){
                                mLoadMoreDelegate.setLoadMoreEnabled(false)
                                if (items.get(items.size-1) is FootViewInfo){
                                    items.removeAt(items.size-1)
                                    adapter.notifyItemRangeRemoved(adapter.itemCount,1)
                                }
                                return
                            }
                            // The merging, footer and load-more rules match fetchOrders.
                            var newItems=if (isRefresh) Items() else Items(items)
                            if (!isRefresh&&!newItems.isEmpty()&&newItems.get(newItems.size-1) is FootViewInfo){
                                newItems.removeAt(newItems.size-1)
                            }
                            newItems.addAll(mMyOrderInfo.pd.list)
                            if(newItems.size>=5){
                                newItems.add(FootViewInfo())
                            }else{
                                mLoadMoreDelegate.setLoadMoreEnabled(false)
                            }

                            items=newItems
                            adapter.setItems(items)
                            adapter.notifyDataSetChanged()
                        } else {
                            (activity as MyOrderActivity).showToast(mMyOrderInfo.result)
                        }
                    }
                })
    }

    /**
     * Left empty; loading starts from onLazyLoad and the delegates, not from visibility changes.
     */
    override fun onUserVisibilityChanged(isVisible: Boolean) {
    }

    /**
     * Only the superclass cleanup runs here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
