/*
 * Shows the list of orders waiting to be grabbed and runs the grab flow for one of them. Each load
 * first checks the cached city, adcode and fix time, and requests a single location fix when they
 * are missing or stale. It then fetches the orders for that city and sorts them by straight-line
 * distance from the stored position to each sender point. Tapping a row goes through several
 * checks, a confirm dialog and, for some order types, a plate-number dialog; then the calls run in
 * order: checkAndGrabOrder, grabOrder, pushRobOrder. State is shared through preference-backed
 * fields, and an atomic counter tracks loads still in flight.
 */
package com.z1539433181.jxe

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.google.gson.Gson
import com.sollevia.ad.extensions.copyToClipboard
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.showConfirmDialog
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.FootViewInfo
import com.sollevia.retrofitutilskt.parcelable.OrderListInfo
import com.sollevia.retrofitutilskt.parcelable.OrderListInfoDataBeanChildren
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfoDataBean
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.z1539433181.jxe.binder.FooterBinder
import com.z1539433181.jxe.binder.OrderListItemBinder
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.utils.LocationHelper
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.utils.TimeUtils
import com.z1539433181.jxe.widget.LoadingDialog
import com.z1539433181.jxe.widget.SpaceItemDecoration
import com.z1539433181.jxe.widget.delegate.LoadMoreDelegate
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.android.synthetic.main.activity_waiting_orders.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class WaitingOrdersActivity : BaseActivity(), LoadMoreDelegate.LoadMoreListener, SwipeRefreshDelegate.SwipeRefreshListener {
    /**
     * Pull-to-refresh takes the same path as onLoadMore: page goes back to 1, a relocation may
     * run, and the list is fully reloaded.
     */
    override fun onRefresh() {
        onLoadMore()
    }


    private val simpleName = WaitingOrdersActivity::class.java.simpleName

    /**
     * Lazy and returning this, so the preference delegates below can take it as their context
     * while the object is still being constructed.
     */
    val instance: WaitingOrdersActivity by lazy {
        this@WaitingOrdersActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waiting_orders)
        setupToolbar(toolbar, "待抢订单")
        // deviceId and loadingCount must be set before the onLoadMore call at the end of this
        // method. loadOrders dereferences deviceId with !!, and isLoading reads loadingCount.
        mProgressDialog = createProgressDialog(this)
        deviceId = SystemUtil.getDeviceId(instance)
        mSwipeRefreshDelegate = SwipeRefreshDelegate(this)
        loadingCount = AtomicInteger(0)
        val layoutManager = LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = layoutManager
        recyclerview.setHasFixedSize(true)
        recyclerview.addItemDecoration(SpaceItemDecoration(0, 0, 0, DensityUtils.dp2px(instance, 7f)))
        (recyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mSwipeRefreshDelegate.attach(instance, refreshlayout)
        // The first callback re-binds the rows at positions scaleY and index. The second callback
        // receives an action code, a distance string and the row's order. The binder starts with
        // the stored longitude and latitude, and startLocation pushes newer ones through its
        // setters.
        mOrderListViewBinder = OrderListItemBinder({ index: Int, scaleY: Int, it: OrderListInfoDataBeanChildren ->
            recyclerview.adapter!!.notifyItemChanged(scaleY)
            recyclerview.adapter!!.notifyItemChanged(index)
        }, { action: Int, distance: String, orderListInfoDataBeanChildren: OrderListInfoDataBeanChildren ->
            when (action) {
                // Opens NavigationActivity with the order parcelled under "orderInfo".
                // navigationType 2 is added only when ORDERTYPE starts with "100203"; otherwise
                // the key is absent. A null ORDERTYPE throws.
                1001 -> {
                    val intent = Intent(instance, NavigationActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("orderInfo", orderListInfoDataBeanChildren)
                    if (orderListInfoDataBeanChildren.ORDERTYPE!!.startsWith("100203")) {
                        bundle.putInt("navigationType", 2)
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                1002 -> {
                    // The cached status JSON is parsed again on every tap. If Gson returns null,
                    // as it does for an empty string, the last parsed value is kept.
                    Gson().fromJson(userStatusInfoStr, TodayIncomeInfoDataBean::class.java)?.let { mUserStatusInfoDataBean = it }
                    // An order is refused when its sender or receiver phone equals either stored
                    // phone number. For sub-orders in SONLIST, only the receive phone is compared.
                    if (orderListInfoDataBeanChildren.SEND_PHONE != mPhoneNumber
                            && orderListInfoDataBeanChildren.RECEIVE_PHONE != mPhoneNumber
                            && orderListInfoDataBeanChildren.SEND_PHONE != mReceivePhoneNumber
                            && orderListInfoDataBeanChildren.RECEIVE_PHONE != mReceivePhoneNumber) {
                        if (orderListInfoDataBeanChildren.SONLIST != null && orderListInfoDataBeanChildren.SONLIST!!.size > 0) {
                            for (list in orderListInfoDataBeanChildren.SONLIST!!) {
                                if (list.RECEIVE_PHONE == mPhoneNumber
                                        || list.RECEIVE_PHONE == mReceivePhoneNumber) {
                                    showToast("不能接取自己的订单")
                                    return@OrderListItemBinder
                                }
                            }
                        }
                        // The checks run in a fixed order: own order, working state, exam review,
                        // deposit, and only then the confirm dialog. The first one that fails ends
                        // the tap.
                        if (!isWorking) {
                            showToast("收工休息状态下不能抢单")
                            return@OrderListItemBinder
                        }

                        // If no status has ever been parsed, the lateinit field is still
                        // uninitialized, this whole block is skipped, and the tap has no further
                        // effect.
                        if (this::mUserStatusInfoDataBean.isInitialized && mUserStatusInfoDataBean != null) {
                            // Any REVIEW_EXAM value other than the one compared here sends the
                            // user to UserTestQuestionsActivity, and no grab happens.
                            if (!mUserStatusInfoDataBean.REVIEW_EXAM.equals("通过")) {
                                startActivity(Intent(instance, UserTestQuestionsActivity::class.java))
                                return@OrderListItemBinder
                            }

                            // When PROMISE_MONEY compares below promise (for example 50 against
                            // 100), the user is sent to RechargeActivity instead of the confirm
                            // dialog.
                            if (mUserStatusInfoDataBean.PROMISE_MONEY.compareTo(mUserStatusInfoDataBean.promise) < 0) {
                                startActivity(Intent(instance, RechargeActivity::class.java))
                                return@OrderListItemBinder
                            }

                            showConfirmDialog("提示",
                                    "确认接受该订单吗？",
                                    DialogInterface.OnClickListener { _, _ ->
                                        if (orderListInfoDataBeanChildren.ORDERTYPE!!.contains("100202", false)) {
                                            val builder = AlertDialog.Builder(instance)
                                            val dialogView = LayoutInflater.from(instance).inflate(R.layout.dialog_car_number, null)

                                            builder.setView(dialogView)
                                            val dialog = builder.create()

                                            val mETCarNumber: EditText
                                            val tv_enter: Button
                                            val dialog_close: ImageView

                                            mETCarNumber = dialogView.findViewById(R.id.et_carnumber)
                                            tv_enter = dialogView.findViewById<Button>(R.id.tv_enter)
                                            dialog_close = dialogView.findViewById<ImageView>(R.id.dialog_close)
                                            // The plate is stored in carNumber before
                                            // checkAndGrabOrder runs, because grabOrder reads that
                                            // field on the success path. Empty input shows a toast
                                            // and leaves the dialog open.
                                            tv_enter.setOnClickListener {
                                                if (mETCarNumber.text != null && mETCarNumber.text.length > 0) {
                                                    carNumber = mETCarNumber.text.toString()
                                                    checkAndGrabOrder(orderListInfoDataBeanChildren.ORDER_ID.toString(), distance)
                                                    dialog.dismiss()
                                                } else {
                                                    showToast("请输入车牌号")
                                                }
                                            }
                                            dialog_close.setOnClickListener {
                                                dialog.dismiss()
                                            }
                                            dialog.show()
                                            // Focus the input and open the soft keyboard once the dialog is shown
                                            Handler().postDelayed(Runnable {
                                                mETCarNumber.setFocusable(true)
                                                mETCarNumber.setFocusableInTouchMode(true)
                                                mETCarNumber.requestFocus()
                                                mETCarNumber.findFocus()
                                                val inputManager = mETCarNumber.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                                inputManager.showSoftInput(mETCarNumber, 0)
                                            }, 200)
                                        } else {
                                            checkAndGrabOrder(orderListInfoDataBeanChildren.ORDER_ID.toString(), distance)
                                        }
                                    },
                                    DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface!!.dismiss() })
                        }
                    } else {
                        showToast("不能接取自己的订单")
                    }
                }
                1003 -> {
                    // Action 1003 previews the VIPIMG image; actions 1004 and 1005 copy the sender
                    // or receiver address to the clipboard.
                    startActivity(Intent(instance, PreviewActivity::class.java).putExtra("image_url", orderListInfoDataBeanChildren.VIPIMG))
                }
                1004 -> {
                    copyToClipboard(instance, orderListInfoDataBeanChildren.SEND_ADDRESS)
                }
                1005 -> {
                    copyToClipboard(instance, orderListInfoDataBeanChildren.RECEIVE_ADDRESS)
                }
            }
        }, mLongitude, mLatitude)
        // Order rows go to the shared order binder and FootViewInfo rows to FooterBinder. The load
        // paths treat a trailing FootViewInfo as removable.
        adapter.register(OrderListInfoDataBeanChildren::class.java, mOrderListViewBinder)
        adapter.register(FootViewInfo::class.java, FooterBinder())
        recyclerview.adapter = adapter
        // The spinner is shown before the first load, and the doFinally in loadOrders turns it off
        // again.
        mSwipeRefreshDelegate.isRefreshing = true
        onLoadMore()
    }

    /**
     * Its item list is replaced, not mutated, on every successful load.
     */
    private var adapter = MultiTypeAdapter()

    lateinit var mSwipeRefreshDelegate: SwipeRefreshDelegate

    /**
     * The backing list for the adapter. A successful load swaps in a new Items instance.
     */
    private var listItems: Items = Items()

    /**
     * Shown by checkAndGrabOrder. The doFinally of each of the three grab calls dismisses it.
     */
    lateinit var mProgressDialog: LoadingDialog

    private var deviceId: String? = null

    /**
     * Reset to 1 by onLoadMore before every load.
     */
    private var page = 1

    /**
     * The string-keyed preference delegates keep these values across launches; startLocation
     * writes them after a successful fix.
     */
    var mCity: String by preferenceDelegate(instance, "city", "")
    var mAdCode: String by preferenceDelegate(instance, "adcode", "")

    lateinit var mOrderListViewBinder: OrderListItemBinder

    var mAddress: String by preferenceDelegate(instance, "address", "")
    /**
     * Milliseconds since the epoch, stored as a string. refreshLocationIfNeeded parses it with
     * toLong, so a non-numeric value throws there.
     */
    var mLocationTime: String by preferenceDelegate(instance, "locationTime", "")
    var mLongitude: String by preferenceDelegate(instance, "longitude", "")
    var mLatitude: String by preferenceDelegate(instance, "latitude", "")
    /**
     * Compared against order phones to block grabbing one's own order. Cleared when the check call
     * reports the user as not logged in.
     */
    var mPhoneNumber: String by preferenceDelegate(instance, "phoneNumber", "")
    var mReceivePhoneNumber: String by preferenceDelegate(instance, "receive_phoneNumber", "")

    /**
     * When false, the grab flow stops with a toast before any request is sent.
     */
    var isWorking: Boolean by preferenceDelegate(instance, "isWorking", false)
    /**
     * Set only by the 1002 tap, from userStatusInfoStr.
     */
    lateinit var mUserStatusInfoDataBean: TodayIncomeInfoDataBean

    var userStatusInfoStr: String by preferenceDelegate(instance, "userStatusInfoJson", "")

    // Relocate when no city/adcode is cached or the last fix is older than six hours
    fun refreshLocationIfNeeded(): Boolean {
        // An empty timestamp counts as 0, so the age check always passes and a relocation runs.
        // The threshold is 21,600,000 ms: a fix taken at T is reused at T+5h and replaced at T+6h.
        val lastLocationTimeStamp = if (TextUtils.isEmpty(mLocationTime)) 0L else mLocationTime.toLong()
        if (TextUtils.isEmpty(mCity)
                || TextUtils.isEmpty(mAdCode)
                || TimeUtils.currentTime() - lastLocationTimeStamp >= 6 * 60 * 60 * 1000) {
            // Returning true tells onLoadMore not to load on its own. The permission-denied
            // callback or the location callback will call loadOrders instead.
            requestLocationPermission()
            return true
        }
        return false
    }

    private fun requestLocationPermission() {
        // Denial still loads orders, using whatever city and adcode are stored, which may be
        // empty.
        PermissionsUtil.requestPermission(application, object : PermissionListener {
            override fun permissionGranted(permissions: Array<String>) {
                startLocation()
            }

            override fun permissionDenied(permission: Array<String>) {
                loadOrders(page, true)
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun startLocation() {
        LocationHelper.getInstance().init(instance, object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                // On success every stored location field is overwritten and the binder gets the
                // new coordinates. Error code 12 shows a settings hint, and any other error shows
                // a retry toast; in both cases the stored values stay as they were. A null
                // location throws at the !!.
                if (aMapLocation!!.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    mAdCode = aMapLocation.adCode.toString()
                    mCity = aMapLocation.city.toString()
                    mLongitude = aMapLocation.longitude.toString()
                    mLatitude = aMapLocation.latitude.toString()
                    mAddress = "${aMapLocation.district}${aMapLocation.street}${aMapLocation.streetNum}${aMapLocation.aoiName}"
                    mLocationTime = TimeUtils.currentTime().toString()
                    mOrderListViewBinder.setLatitude(mLatitude)
                    mOrderListViewBinder.setLongitude(mLongitude)
                } else if (aMapLocation.errorCode == 12) {
                    showToast("请在手机设置-》安全和隐私-》定位服务中，将“访问我的位置信息”打开即可")
                } else {
                    showToast("定位失败，请重试.")
                }
                // Whatever the fix gave, the orders load once.
                loadOrders(page, true)
                // Each result leads to exactly one loadOrders call. The helper is then destroyed,
                // so init must run again before the next startSingleLocate.
                LocationHelper.getInstance().destroy()
            }
        })
        LocationHelper.getInstance().startSingleLocate()
    }

    /**
     * Every call is a full reload from page 1, never an append.
     */
    override fun onLoadMore() {
        page = 1
        if (!refreshLocationIfNeeded()) {
            loadOrders(page, true)
        }
    }

    /**
     * Reports true while any loadOrders request is still in flight.
     */
    override fun isLoading(): Boolean {
        return hasPendingRequests()
    }

    /**
     * Incremented when loadOrders starts and decremented in its doFinally. doFinally runs on
     * completion, error and disposal, so the count stays balanced. For example, two overlapping
     * loads go 1, 2, 1, 0.
     */
    private lateinit var loadingCount: AtomicInteger

    fun hasPendingRequests(): Boolean {
        return loadingCount.get() > 0
    }

    fun addPendingRequest() {
        loadingCount.getAndIncrement()
    }

    fun removePendingRequest() {
        loadingCount.decrementAndGet()
    }

    fun loadOrders(page: Int, isRefresh: Boolean) {
        addPendingRequest()
        // The device id is dereferenced with !!, so a null id throws here. Only deviceId, city and
        // adcode are sent to the server.
        ApiServiceFactory.createApiService(instance).getHoldRobOrders(deviceId!!, mCity, mAdCode)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                    // The spinner stops only for refresh loads and only while the layout view
                    // still resolves. The counter drops and the count-refresh event is posted
                    // whether the load succeeded or failed.
                    if (this@WaitingOrdersActivity.refreshlayout != null && isRefresh) {
                        mSwipeRefreshDelegate.isRefreshing = false
                    }
                    removePendingRequest()
                    RxBus.getInstance().post(RxBusKeys.refreshWaitingOrdersCount)
                }
                .subscribe(object : BaseObserver<OrderListInfo>() {
                    override fun onNext(mOrderListInfo: OrderListInfo) {
                        // Only a result equal to the exact string "1true" is treated as success.
                        // Any other value goes to the else branch and is shown as a toast.
                        if (!TextUtils.isEmpty(mOrderListInfo.result) && mOrderListInfo.result.equals("1true")) {
                            when {
                                isRefresh -> {
                                    // On a refresh with no orders, the placeholder is shown.
                                    // Execution still continues below, which replaces the rows
                                    // with an empty list and clears the screen.
                                    if (mOrderListInfo.pd.list == null || mOrderListInfo.pd.list!!.isEmpty()) {
                                        mSwipeRefreshDelegate.isRefreshing = false

                                        placeholder.visibility = View.VISIBLE
                                        placeholder.setTipsIcon(R.drawable.ic_no_orders)
                                        placeholder.setTipsTitle("暂无订单")
                                    } else {
                                        if (placeholder.visibility == View.VISIBLE) {
                                            placeholder.visibility = View.GONE
                                        }
                                    }
                                }
                                else -> {
                                    if (placeholder.visibility == View.VISIBLE) {
                                        placeholder.visibility = View.GONE
                                    }
                                    if (mOrderListInfo.pd.list == null || mOrderListInfo.pd.list!!.isEmpty()) {
                                        if (listItems[listItems.size - 1] is FootViewInfo) {
                                            listItems.removeAt(listItems.size - 1)
                                            adapter.notifyItemRangeRemoved(adapter.itemCount, 1)
                                        }
                                        return
                                    }
                                }
                            }

                            var list: Items
                            // A refresh starts from an empty list. An append copies the current
                            // rows and drops the last one, which is taken to be the footer.
                            list = if (isRefresh) {
                                Items()
                            } else {
                                Items(listItems)
                            }

                            if (!isRefresh)
                                list.removeAt(list.size - 1)

                            if (mOrderListInfo.pd.list != null && mOrderListInfo.pd.list!!.size > 0
                                    && !TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)) {
                                for (children in mOrderListInfo.pd.list!!) {
                                    // Straight-line distance from the stored position to the
                                    // sender point. SEND_POINT_X is passed as latitude and
                                    // SEND_POINT_Y as longitude. Skipped when no position is
                                    // stored; otherwise both points and the stored
                                    // coordinates must parse as doubles.
                                    children.SORT_DISTANCE = AMapUtils.calculateLineDistance(LatLng(mLatitude.toDouble(), mLongitude.toDouble()), LatLng(children.SEND_POINT_X!!.toDouble(), children.SEND_POINT_Y!!.toDouble()))
                                }
                            }

                            // After the distances are filled in, the new orders are appended
                            // nearest first. sortedBy is stable, so orders with equal distances
                            // keep their server order.
                            list.addAll(mOrderListInfo.pd.list.orEmpty().sortedBy { it.SORT_DISTANCE })
                            listItems = list

                            // The adapter gets the new list object, and every row is re-bound.
                            adapter.items = listItems
                            adapter.notifyDataSetChanged()

                        } else {
                            // On a non-success result, the placeholder icon and title are set
                            // without changing its visibility, and the raw result string is shown
                            // as a toast.
                            mSwipeRefreshDelegate.isRefreshing = false
                            placeholder.setTipsIcon(R.drawable.ic_no_orders)
                            placeholder.setTipsTitle("暂无订单")
                            showToast(mOrderListInfo.result)
                        }
                    }

                    override fun onError(responseException: HttpResponseException) {
                        super.onError(responseException)
                        // A "-1024" status with no rows shows the no-network placeholder.
                        // Otherwise, if the last row is a footer, it is removed and a toast tells
                        // a network failure apart from other errors.
                        if (responseException.status.equals("-1024") && listItems.isEmpty()) {
                            //网络连接异常
                            placeholder.visibility = View.VISIBLE
                            placeholder.setTipsIcon(R.drawable.ic_signal_wifi_off_gray_24dp)
                            placeholder.setTipsTitle("无网络链接")
                            placeholder.setTipsDesc("请前往设置打开无线网络或蜂窝数据")
                        } else if (listItems.isNotEmpty() && listItems[listItems.size - 1] is FootViewInfo) {
                            listItems.removeAt(listItems.size - 1)
                            adapter.notifyItemRangeRemoved(adapter.itemCount, 1)

                            if (responseException.status.equals("-1024")) {
                                showToast("无网络链接.")
                            } else {
                                showToast("数据异常.")
                            }
                        }
                    }
                })
    }

    /**
     * The progress dialog is shown here and dismissed when this check finishes, even while
     * grabOrder is still running. A result that toBoolean reads as true (case-insensitive "true")
     * moves on to grabOrder with the stored carNumber.
     */
    fun checkAndGrabOrder(orderId: String, distance: String) {
        mProgressDialog.show()
        ApiServiceFactory.createApiService(instance).checkUserOrdering(orderId, deviceId!!)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onNext(mCommonResultInfo: CommonResultInfo) {
                        if (mCommonResultInfo.result.toBoolean()) {
                            grabOrder(orderId, distance, carNumber)
                        } else if (mCommonResultInfo.result.equals("未登录")) {
                            mPhoneNumber = ""
                            mReceivePhoneNumber = ""
                            startActivity(Intent(instance, SplashActivity::class.java))
                            finish()
                        } else {
                            showToast("当前有未完成订单")
                        }
                    }

                    override fun onError(responseException: HttpResponseException) {
                        super.onError(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    /**
     * Sends the order id, the distance string, the plate (empty for order types that skip the
     * plate dialog) and the app version code as a string.
     */
    fun grabOrder(orderId: String, distance: String, carNumber: String) {
        ApiServiceFactory.createApiService(instance).receiveOrder(orderId, distance, carNumber, SystemUtil.getVersionCode(instance).toString())
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onNext(mCommonResultInfo: CommonResultInfo) {
                        // On success, pushRobOrder is started, the ongoing-orders and
                        // waiting-count listeners are notified over RxBus, and this screen
                        // finishes.
                        if (mCommonResultInfo.result.toBoolean()) {
                            pushRobOrder(orderId, distance)
                            showToast("抢单成功")
                            RxBus.getInstance().post(RxBusKeys.refreshOngoingOrders)
                            RxBus.getInstance().post(RxBusKeys.refreshWaitingOrdersCount)
                            this@WaitingOrdersActivity.finish()
                        } else {
                            showToast("手慢了，没抢到")
                            // On failure, both binder indices are reset to -1 before a full
                            // reload, so the list is redrawn from fresh data.
                            if (this@WaitingOrdersActivity::mOrderListViewBinder.isInitialized && mOrderListViewBinder != null) {
                                mOrderListViewBinder.setStartIndex(-1)
                                mOrderListViewBinder.setEndIndex(-1)
                            }
                            onLoadMore()
                        }
                    }

                    override fun onError(responseException: HttpResponseException) {
                        super.onError(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    /**
     * Sends one follow-up notification for a grabbed order. A result other than "true" is shown as
     * a toast. Errors get only the base observer's handling.
     */
    fun pushRobOrder(orderId: String, distance: String) {
        ApiServiceFactory.createApiService(instance).pushRobOrder(orderId, distance)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onNext(mCommonResultInfo: CommonResultInfo) {
                        if (!mCommonResultInfo.result.toBoolean()) {
                            showToast(mCommonResultInfo.result)
                        }
                    }

                    override fun onError(responseException: HttpResponseException) {
                        super.onError(responseException)
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

        }
        return false
    }


    /**
     * Written by the plate dialog and read when checkAndGrabOrder succeeds. Orders without a plate
     * dialog reuse whatever value is stored, initially an empty string.
     */
    var carNumber: String = ""
}
