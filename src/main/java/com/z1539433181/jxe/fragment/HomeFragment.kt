/*
 * Shows the rider's home list: a header built from today's figures, then one row per ongoing
 * order. onLazyLoad registers the two binders, subscribes to refresh keys on RxBus and starts both
 * loads. Each load stores its own part, head or orders, and calls show(), which rebuilds the whole
 * list, so either load may finish first. Taps on the header and on the rows come back as codes to
 * onHeadClick and onOrderAction. The work and dispatch switches write the new state into the
 * header bean and MainActivity only after the server accepts it, then redraw the header at
 * position 0.
 */
package com.z1539433181.jxe.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.sollevia.ad.extensions.copyToClipboard
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderListInfo
import com.sollevia.retrofitutilskt.parcelable.OrderListInfoDataBeanChildren
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfo
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfoDataBean
import com.sollevia.retrofitutilskt.parcelable.UserWorkingInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.z1539433181.jxe.MainActivity
import com.z1539433181.jxe.MyOrderActivity
import com.z1539433181.jxe.NavigationActivity
import com.z1539433181.jxe.PreviewActivity
import com.z1539433181.jxe.R
import com.z1539433181.jxe.RechargeActivity
import com.z1539433181.jxe.ReportActivity
import com.z1539433181.jxe.RewardActivity
import com.z1539433181.jxe.UserTestQuestionsActivity
import com.z1539433181.jxe.VipOrderDetailActivity
import com.z1539433181.jxe.VipReceiveDetailActivity
import com.z1539433181.jxe.WaitingOrdersActivity
import com.z1539433181.jxe.binder.OngoingOrderListViewBinder
import com.z1539433181.jxe.binder.OrderListHeadBinder
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_home.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Home tab: today's figures with the work and dispatch switches over the rider's ongoing orders.
 */
class HomeFragment : ListFragment() {

    private val adapter = MultiTypeAdapter()
    /**
     * Null until getTodayIncome first succeeds; while it is null the list has no header and the
     * orders start at position 0.
     */
    private var head: TodayIncomeInfoDataBean? = null
    private var orders: List<OngoingOrderDetailInfo> = emptyList()
    /**
     * Requires the host to be MainActivity; the cast fails under any other activity.
     */
    private val main: MainActivity get() = activity as MainActivity

    /**
     * Creates a different fragment and leaves the one it is called on unchanged; the position goes
     * into the arguments under "position".
     */
    fun newInstance(position: Int): HomeFragment {
        val fragment = HomeFragment()
        fragment.arguments = Bundle().apply { putInt("position", position) }
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onLazyLoad() {
        // The lambdas forward each binder's action code to this fragment's handlers.
        adapter.register(TodayIncomeInfoDataBean::class.java, OrderListHeadBinder { code, info -> onHeadClick(code, info) })
        adapter.register(OngoingOrderDetailInfo::class.java, OngoingOrderListViewBinder { code, info -> onOrderAction(code, info) })
        recyclerview.layoutManager = LinearLayoutManager(activity)
        recyclerview.adapter = adapter
        // The subscription is bound to the fragment's lifecycle; keys not listed below are
        // ignored.
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), Consumer<String> {
            when (it) {
                RxBusKeys.refreshOngoingOrders -> loadOngoingOrders()
                // A delivery or a report posts only this key: the finished order leaves the list too.
                RxBusKeys.refreshUserTodayInfo -> { loadTodayIncome(); loadOngoingOrders() }
                RxBusKeys.refreshWaitingOrdersCount, RxBusKeys.userTestDone -> loadTodayIncome()
            }
        })
        loadTodayIncome()
        loadOngoingOrders()
    }

    /** The waiting-orders badge, from the count the location service reports. */
    fun showWaitingCount(count: Int) {
        // Before the first header load there is no bean to update, so the count is dropped; the
        // next load replaces the bean with the server's figures.
        head?.let {
            it.orderCount = count
            // Position 0 is the header because show() adds it first; the count goes along as the
            // payload.
            adapter.notifyItemChanged(0, count)
        }
    }

    private fun show() {
        // Both parts are read from fields, so loading one part keeps the other as it was last
        // loaded.
        adapter.items = Items().apply {
            head?.let { add(it) }
            addAll(orders)
        }
        // A full refresh, since the item list is replaced rather than edited.
        adapter.notifyDataSetChanged()
    }

    private fun onHeadClick(code: Int, info: TodayIncomeInfoDataBean) {
        // The codes come from OrderListHeadBinder; any other code does nothing.
        when (code) {
            1 -> switchWork(info)
            2 -> startActivity(Intent(activity, WaitingOrdersActivity::class.java))
            3 -> startActivity(Intent(activity, MyOrderActivity::class.java))
            4 -> startActivity(Intent(activity, RewardActivity::class.java))
            5 -> startActivity(Intent(activity, UserTestQuestionsActivity::class.java))
            6 -> startActivity(Intent(activity, RechargeActivity::class.java))
            7 -> switchDispatch(info)
        }
    }

    private fun onOrderAction(code: Int, info: OngoingOrderDetailInfo) {
        // The navigation screen takes OrderListInfoDataBeanChildren, so the order is turned into
        // JSON and read back as that type; fields match by JSON name, and any the target lacks are
        // dropped.
        when (code) {
            // The whole route, or just to the sender (1007) or the receiver (1008); a row without a
            // receiver point (a VIP parent) gets the whole route.
            1001, 1007, 1008 -> startActivity(Intent(activity, NavigationActivity::class.java)
                    .putExtra("orderInfo", Gson().fromJson(Gson().toJson(info), OrderListInfoDataBeanChildren::class.java))
                    .putExtra("navigationType", when {
                        // Example: 1008 on a row with an empty RECEIVE_POINT_X gives 0, the whole
                        // route; 1001 always gives 0.
                        code == 1007 -> 1
                        code == 1008 && !info.RECEIVE_POINT_X.isNullOrEmpty() -> 2
                        else -> 0
                    }))
            // 9907: picked up, so the delivery screen; before that the pickup screen.
            1002 -> startActivity(Intent(activity, if (info.STATE == "9907") VipReceiveDetailActivity::class.java else VipOrderDetailActivity::class.java)
                    .putExtra("ongoingOrderInfo", info))
            1003 -> startActivity(Intent(activity, PreviewActivity::class.java).putExtra("image_url", info.VIPIMG))
            // activity!! throws if the fragment is detached when the tap arrives; the same holds
            // for every activity!! in this class.
            1004 -> SystemUtil.callPhone(activity!!, info.SEND_PHONE)
            1005 -> SystemUtil.callPhone(activity!!, info.RECEIVE_PHONE)
            1006 -> startActivity(Intent(activity, ReportActivity::class.java).putExtra("ongoingOrderDetail", info))
            // Copies only SEND_ADDRESS, without the detail that the row shows after it.
            1009 -> activity!!.copyToClipboard(activity!!, info.SEND_ADDRESS)
            1010 -> activity!!.copyToClipboard(activity!!, info.RECEIVE_ADDRESS)
        }
    }

    /** Signs in or out; the foreground service starts or stops reporting the location. */
    private fun switchWork(info: TodayIncomeInfoDataBean) {
        // The request follows the current flag: when at work it signs out, otherwise it signs in.
        val api = ApiServiceFactory.createApiService(activity!!)
        val deviceId = SystemUtil.getDeviceId(activity!!)
        (if (info.isWork) api.signOut(deviceId) else api.signIn(deviceId))
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(object : BaseObserver<UserWorkingInfo>() {
                    override fun onSuccess(t: UserWorkingInfo) {
                        // A result other than "true" is shown as a toast and nothing changes, so
                        // the switch stays where it was.
                        if (t.result != "true") return activity!!.showToast(t.result)
                        // Example: isWork is false and signIn succeeds, so isWork becomes true,
                        // MainActivity is told, the STARTWORKING broadcast goes out and the header
                        // row redraws.
                        info.isWork = !info.isWork
                        // MainActivity keeps its own copy of the flag.
                        main.isWorking = info.isWork
                        activity!!.sendBroadcast(Intent(if (info.isWork) "com.z1539433181.jxe.intent.STARTWORKING" else "com.z1539433181.jxe.intent.OFFWORK"))
                        adapter.notifyItemChanged(0, info.isWork)
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        // The base handler runs first, then the message is shown as a toast.
                        super.onFailure(responseException)
                        activity!!.showToast("${responseException.message}")
                    }
                })
    }

    /** Turns system dispatch on ("1") or off ("0"). */
    private fun switchDispatch(info: TodayIncomeInfoDataBean) {
        // "0" becomes "1"; any other value, including "1" and null, becomes "0".
        val issue = if (info.isSure == "0") "1" else "0"
        ApiServiceFactory.createApiService(activity!!).changeIssue(issue)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(t: CommonResultInfo) {
                        if (t.result != "true") return activity!!.showToast(t.result)
                        // The bean and MainActivity take the new value only after the server has
                        // accepted it.
                        info.isSure = issue
                        main.isSure = issue
                        adapter.notifyItemChanged(0, issue)
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        activity!!.showToast("${responseException.message}")
                    }
                })
    }

    /** Today's figures for the header; the other screens read them from the stored JSON. */
    private fun loadTodayIncome() {
        ApiServiceFactory.createApiService(activity!!).getTodayIncome()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(object : BaseObserver<TodayIncomeInfo>() {
                    override fun onSuccess(t: TodayIncomeInfo) {
                        if (t.result != "true") return activity!!.showToast(t.result)
                        // Replaces the header bean, so a count set earlier by showWaitingCount
                        // gives way to the loaded value.
                        head = t.pd
                        main.userStatusInfoJson = Gson().toJson(t.pd)
                        show()
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        activity!!.showToast("${responseException.message}")
                    }
                })
    }

    private fun loadOngoingOrders() {
        ApiServiceFactory.createApiService(activity!!).getOngoingOrders(SystemUtil.getDeviceId(activity!!), 1)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(object : BaseObserver<OngoingOrderListInfo>() {
                    override fun onSuccess(t: OngoingOrderListInfo) {
                        if (t.result != "true") return activity!!.showToast(t.result)
                        // A null list clears the rows instead of keeping the old ones.
                        orders = t.pd.list ?: emptyList()
                        show()
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        activity!!.showToast("${responseException.message}")
                    }
                })
    }
}
