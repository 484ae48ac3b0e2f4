/*
 * Shows a courier's ride route on an AMap map for one order passed in the intent, and offers a
 * phone call to the sender or receiver plus a hand-off to an external map app. onCreate reads the
 * order and a navigation type, picks start and end points from stored coordinates or order
 * coordinates, fills the address labels, adds markers and starts an asynchronous ride search.
 * onRideRouteSearched draws the returned path. In the default type with receiver coordinates, it
 * first routes from the stored location to the pickup point, then chains a second search from
 * pickup to receiver. The activity forwards its lifecycle callbacks to the MapView, and the
 * options menu drives the phone call and the external navigation sheet.
 */
package com.z1539433181.jxe

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.BottomSheetDialog
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.retrofitutilskt.parcelable.OrderListInfoDataBeanChildren
import com.z1539433181.jxe.overlay.RideRouteOverlay
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_navigation.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 说明:导航界面
 */
class NavigationActivity : BaseActivity(), AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener {

    /**
     * Taken from mMapView in onCreate; it must be set before setMapListeners, addRouteMarkers or
     * any route callback touches it.
     */
    lateinit var aMap: AMap
    private val tag: String = NavigationActivity::class.java.simpleName

    /**
     * The activity itself, created lazily, so the preference delegates below have a context to
     * read from.
     */
    val instance: NavigationActivity by lazy { this }

    var mLongitude: String by preferenceDelegate(instance, "longitude", "")
    var mLatitude: String by preferenceDelegate(instance, "latitude", "")
    var mCurAddress: String by preferenceDelegate(instance, "address", "")

    override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) {}
    override fun onWalkRouteSearched(p0: WalkRouteResult?, p1: Int) {}
    override fun onDriveRouteSearched(p0: DriveRouteResult?, p1: Int) {}
    /**
     * Draws the first ride path of a search. An error code other than 1000, a null path list or an
     * empty one is dropped without drawing. When mCurrentLatLonPoint is set, this result is the
     * courier-to-pickup leg: it is drawn with style argument 4, the flag is cleared and the
     * pickup-to-receiver search starts, so the next callback takes the else branch and draws with
     * mNavigationType.
     */
    override fun onRideRouteSearched(result: RideRouteResult?, error: Int) {
        if (error != 1000) return
        if (result?.paths != null) {
            if (result.paths.size > 0) {
                mRideRouteResult = result
                val ridePath: RidePath? = mRideRouteResult.paths[0]

                val rideRouteOverlay: RideRouteOverlay
                if (mCurrentLatLonPoint != null) {
                    rideRouteOverlay = RideRouteOverlay(this, 4, aMap, ridePath, mRideRouteResult.startPos, mRideRouteResult.targetPos)
                    // Cleared before the chained search so that its callback does not re-enter
                    // this branch and search again.
                    mCurrentLatLonPoint = null
                    calculateRideRoute(mStartLatLonPoint, mEndLatLonPoint)

                } else {
                    rideRouteOverlay = RideRouteOverlay(this, mNavigationType, aMap, ridePath, mRideRouteResult.startPos, mRideRouteResult.targetPos)
                }
                rideRouteOverlay.removeFromMap()
                rideRouteOverlay.addToMap()
                rideRouteOverlay.zoomToSpan()
            }
        }
    }

    /**
     * lateinit mStartLatLonPoint	开始导航的地址位置
     * lateinit mEndLatLonPoint		终点位置
     * lateinit mRideRouteResult    骑行路线信息
     */
    lateinit var mStartLatLonPoint: LatLonPoint
    lateinit var mEndLatLonPoint: LatLonPoint
    lateinit var mRideRouteResult: RideRouteResult
    /**
     * Set from the intent in onCreate and read by every address branch, the title, the markers and
     * the phone menu item.
     */
    lateinit var mOrderListInfoDataBeanChildren: OrderListInfoDataBeanChildren
    /**
     * Non-null only in the default type when the order has receiver coordinates; it marks that the
     * courier-to-pickup leg has still to be searched.
     */
    private var mCurrentLatLonPoint: LatLonPoint? = null
    private var mRouteSearch: RouteSearch? = null   //基本路径搜索类，根据搜索类型（公交、驾车、步行、导航）的不同，提供不同路径查询方法。
    /**
     * mNavigationType 导航类型    1:揽件，2:送件, 3:默认类型
     * */
    private var mDestinationName = ""
    /**
     * Overwritten from the intent in onCreate; getInt returns 0 when the extra is missing, and 0
     * falls into the same else branch as 3.
     */
    private var mNavigationType = 3

    /**
     * Returning null from both adapter methods leaves the map's own info window in use.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun onInfoWindowClick(marker: Marker) {
    }

    /**
     * Returning false lets the map go on with its own marker-click handling.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }

    override fun onMapClick(p0: LatLng) { }

    /**
     * The order of steps matters: the map view gets onCreate first, then the order and type are
     * read, then points and labels are set per type. Only after that are markers added and the
     * search started, because both read mStartLatLonPoint and mEndLatLonPoint.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        mMapView.onCreate(savedInstanceState)

        intent.extras.apply {
            // A missing extra yields null, and the cast to the non-null type then throws.
            mOrderListInfoDataBeanChildren = getParcelable<Parcelable>("orderInfo") as OrderListInfoDataBeanChildren
            mNavigationType = getInt("navigationType")
        }
        if (mOrderListInfoDataBeanChildren != null) {
            updateTitleFromTime()
        } else {
            setupToolbar(toolbar, "订单线路规划")
        }

        //	导航类型    1:揽件，从个人位置开始到寄件点，2:送件从个人位置开始到收件点结束
        when (mNavigationType) {
            1 -> {
                text_address_icon.text = "我"
                text_address_send.text = mCurAddress
                text_address_icon2.text = "寄"
                text_address_get.text = mOrderListInfoDataBeanChildren.SEND_ADDRESS
                //	记录开始位置	地址所在的经纬度
                mStartLatLonPoint = LatLonPoint(mLatitude.toDouble(), mLongitude.toDouble())
                //	记录结束位置	订单界面的	寄件地址
                mEndLatLonPoint = LatLonPoint(mOrderListInfoDataBeanChildren.SEND_POINT_X!!.toDouble(),
                        mOrderListInfoDataBeanChildren.SEND_POINT_Y!!.toDouble())
            }
            2 -> {
                text_address_icon.text = "我"
                text_address_send.text = mCurAddress
                text_address_icon2.text = "收"
                text_address_get.text = mOrderListInfoDataBeanChildren.RECEIVE_ADDRESS
                //	记录开始位置	地址所在的经纬度
                mStartLatLonPoint = LatLonPoint(mLatitude.toDouble(), mLongitude.toDouble())
                //	记录结束位置	订单界面的	收件地址
                mEndLatLonPoint = LatLonPoint(mOrderListInfoDataBeanChildren.RECEIVE_POINT_X!!.toDouble(),
                        mOrderListInfoDataBeanChildren.RECEIVE_POINT_Y!!.toDouble())
            }
            else -> {
                // Default type with usable receiver coordinates: three points (stored location,
                // sender point, receiver point), searched as two legs.
                if (mOrderListInfoDataBeanChildren.RECEIVE_POINT_X != null &&
                        mOrderListInfoDataBeanChildren.RECEIVE_POINT_X!!.isNotEmpty() &&
                        mOrderListInfoDataBeanChildren.RECEIVE_POINT_Y != null &&
                        mOrderListInfoDataBeanChildren.RECEIVE_POINT_Y!!.isNotEmpty()) {
                    text_address_icon.text = "寄"
                    text_address_icon2.text = "收"
                    text_address_send.text = mOrderListInfoDataBeanChildren.SEND_ADDRESS
                    text_address_get.text = mOrderListInfoDataBeanChildren.RECEIVE_ADDRESS
                    //	记录开始位置	地址所在的经纬度
                    mCurrentLatLonPoint = LatLonPoint(mLatitude.toDouble(), mLongitude.toDouble())

                    mStartLatLonPoint = LatLonPoint(mOrderListInfoDataBeanChildren.SEND_POINT_X!!.toDouble(),
                            mOrderListInfoDataBeanChildren.SEND_POINT_Y!!.toDouble())
                    //	记录结束位置	订单界面的	收件地址
                    mEndLatLonPoint = LatLonPoint(mOrderListInfoDataBeanChildren.RECEIVE_POINT_X!!.toDouble(),
                            mOrderListInfoDataBeanChildren.RECEIVE_POINT_Y!!.toDouble())

                } else {
                    // Without receiver coordinates, the route runs from the stored location to the
                    // first sub-order's receiver point, or to the sender point when there are no
                    // sub-orders.
                    text_address_icon.text = "寄"
                    text_address_icon2.text = "收"
                    text_address_send.text = mOrderListInfoDataBeanChildren.SEND_ADDRESS
                    text_address_get.text = mOrderListInfoDataBeanChildren.RECEIVE_ADDRESS
                    mStartLatLonPoint = LatLonPoint(mLatitude.toDouble(), mLongitude.toDouble())

                    if (mOrderListInfoDataBeanChildren.SONLIST != null &&
                            mOrderListInfoDataBeanChildren.SONLIST!!.size > 0) {
                        mEndLatLonPoint = LatLonPoint(mOrderListInfoDataBeanChildren.SONLIST!![0].RECEIVE_POINT_X!!.toDouble(),
                                mOrderListInfoDataBeanChildren.SONLIST!![0].RECEIVE_POINT_Y!!.toDouble())
                    } else {
                        mEndLatLonPoint = LatLonPoint(mOrderListInfoDataBeanChildren.SEND_POINT_X!!.toDouble(),
                                mOrderListInfoDataBeanChildren.SEND_POINT_Y!!.toDouble())
                    }
                }
                //	设置	下一层寄件的描述
                if (mOrderListInfoDataBeanChildren.SONLIST != null &&
                        mOrderListInfoDataBeanChildren.SONLIST!!.size > 0) {
                    // Replaces the receiver label with a numbered list of sub-order addresses;
                    // entries A and B give "1. A\n2. B" with no trailing newline.
                    var ret: String = ""
                    (1..mOrderListInfoDataBeanChildren.SONLIST!!.size).forEach {
                        val sonListBeanChildren = mOrderListInfoDataBeanChildren.SONLIST!![it - 1]
                        if (it == mOrderListInfoDataBeanChildren.SONLIST!!.size) {
                            ret += "$it. ${sonListBeanChildren.RECEIVE_ADDRESS}"
                        } else {
                            ret += "$it. ${sonListBeanChildren.RECEIVE_ADDRESS}\n"
                        }
                    }
                    text_address_get.text = ret
                }
            }
        }

        // Listeners and markers need aMap, so it is fetched once the points are known and before
        // the search starts.
        aMap = mMapView.map
        setMapListeners()   //设置地图的监听

        addRouteMarkers(mNavigationType)    //添加路线中的关键marker

        //构造 RouteSearch 对象
        mRouteSearch = RouteSearch(this@NavigationActivity)
        //设置监听
        mRouteSearch!!.setRouteSearchListener(this@NavigationActivity)

        //	 如果是默认类型 拿到个人的位置到第一个寄件的路线
        if (mCurrentLatLonPoint != null) {
            // Only the first leg is searched here; onRideRouteSearched chains the second.
            calculateRideRoute(mCurrentLatLonPoint!!, mStartLatLonPoint)
            return
        }

        calculateRideRoute(mStartLatLonPoint, mEndLatLonPoint)

    }

    /**
     * 	功能描述:骑行路线搜索
     * 	参数:startPoint   起始位置
     * 	参数:endPoint     终点位置
     */
    private fun calculateRideRoute(startPoint: LatLonPoint, endPoint: LatLonPoint) {
        // The query runs asynchronously and its result arrives in onRideRouteSearched;
        // mRouteSearch must already be built, which onCreate does before the first call.
        val rideRouteQuery = RouteSearch.RideRouteQuery(RouteSearch.FromAndTo(startPoint, endPoint), android.R.attr.mode)
        mRouteSearch!!.calculateRideRouteAsyn(rideRouteQuery)
    }

    /**
     * 	功能描述:更新标题
     * */
    private fun updateTitleFromTime() {
        // An absent or empty time returns before any setupToolbar call.
        if (mOrderListInfoDataBeanChildren.GETTIME == null || mOrderListInfoDataBeanChildren.GETTIME!!.isEmpty())
            return
        // Checked in order: the two literal immediate markers win over parsing. Otherwise the
        // string is parsed with pattern yyyy-MM-dd HH:mm, and a parse that yields null falls back
        // to the immediate-pickup title.
        when {
        // 更新订单配送的时间
            mOrderListInfoDataBeanChildren.GETTIME!!.contains("立即取件") -> setupToolbar(toolbar, "请立即取件")
            mOrderListInfoDataBeanChildren.GETTIME!!.contains("立即送达") ->setupToolbar(toolbar, "请立即送达")
            else -> {
                val date = TimeUtils.parseDate(mOrderListInfoDataBeanChildren.GETTIME, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
                date ?: return setupToolbar(toolbar, "立即取件")  //时间为空
                // Only the hour of day and the minute of this calendar feed the title below.
                val calendar: Calendar = Calendar.getInstance().apply {
                    time = date
                    val hour = get(Calendar.HOUR_OF_DAY)  // 24 小时制
                    val hour12 = get(Calendar.HOUR)       // 12 小时制
                    val month = get(Calendar.MONTH)  + 1    //默认从0开始
                }
                // 根据指定样式的日期字符串返回是否为今天得日期
                 if (TimeUtils.isToday(mOrderListInfoDataBeanChildren.GETTIME, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))) {
                     setupToolbar(toolbar, "今日 ${String.format("%02d:%02d",
                             calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])} 预约取件")
                } else {
                     setupToolbar(toolbar, "明日 ${String.format("%02d:%02d",
                             calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])} 预约取件")
                }
            }
        }
    }

    /**
     * 功	能：跳转至第三方地图的导航功能界面
     * 参	数：mName		起点名称
     *      latitude	起点纬度
     *      longitude	起点经度
     *      dName		终点名称
     *      endLatitude	终点纬度
     *      endLongitude终点经度
     * 返	回：无
     */
    fun showNavigationDialog(context: Context, mName: String, latitude: Double, longitude: Double, dName: String, endLatitude: Double, endLongitude: Double) {
        val dialog = BottomSheetDialog(context)

        val view = layoutInflater.inflate(R.layout.dialog_bottom_sheet_navigation, null)
        view.apply {
            val gaoDeMap = findViewById<TextView>(R.id.dialog_navigation_gaode_map)
            val baiDuMap = findViewById<TextView>(R.id.dialog_navigation_baidu_map)
            // Each lookup checks for an installed app with that package; its button is made
            // visible and wired only when the result is non-null and non-empty.
            val packageNames = com.cretin.www.externalmaputilslibrary.OpenExternalMapAppUtils.getAppInfoByPak(context, "com.autonavi.minimap")
            if (packageNames != null && packageNames.isNotEmpty()) {
                gaoDeMap.visibility = View.VISIBLE
                gaoDeMap.setOnClickListener {
                    // Longitude is passed before latitude for both the start and the end point.
                    com.cretin.www.externalmaputilslibrary.OpenExternalMapAppUtils.openGaodeRouteMap(this@NavigationActivity, longitude.toString(),
                            latitude.toString(), mName, endLongitude.toString(), endLatitude.toString(), dName, "示例快送")
                }
            }
            val packageNames2 = com.cretin.www.externalmaputilslibrary.OpenExternalMapAppUtils.getAppInfoByPak(context, "com.baidu.BaiduMap")
            if (packageNames2 != null && packageNames2.isNotEmpty()) {
                baiDuMap.visibility = View.VISIBLE
                baiDuMap.setOnClickListener {
                    com.cretin.www.externalmaputilslibrary.OpenExternalMapAppUtils.openBaiduiDrectionMap(this@NavigationActivity, longitude.toString(),
                            latitude.toString(), mName, endLongitude.toString(), endLatitude.toString(), dName)
                }
            }
            //	未安装百度地图和高德地图时直接发起导航
            if (packageNames == null && packageNames2 == null) {
                // Reached only when both lookups return null: opens the browser map on the end
                // point and returns before the sheet is shown, so no dialog appears.
                com.cretin.www.externalmaputilslibrary.OpenExternalMapAppUtils.openBrosserMarkerMap(this@NavigationActivity, endLongitude.toString(), endLatitude.toString(),
                        "示例快送", dName, "", false)
                return
            }
            // The cancel text closes the sheet through DismissClickListener.
            findViewById<TextView>(R.id.dialog_cancel).setOnClickListener(DismissClickListener(dialog))
        }

        dialog.apply {
            setContentView(view)
            // Makes the sheet container's background transparent, so only the inflated layout's
            // own background shows.
            window!!.findViewById<View>(android.support.design.R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent)
            show()
        }
    }

    /**
     * 功	能：向地图上面添加各种指定类型的标记
     * 参	数：type  如果是揽件或送件则起点使用快递员标记
     */
    private fun addRouteMarkers(type: Int) {
        //	添加起点标记
        when (type) {
            // Pickup and delivery mark the start with the courier icon, and the default type uses
            // the generic start icon; the end marker is the same for every type.
            1,
            2  ->
                aMap.addMarker(MarkerOptions().position(mStartLatLonPoint.toLatLng())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_postman)))
            else ->
                aMap.addMarker(MarkerOptions()
                        .position(mStartLatLonPoint.toLatLng())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)))
        }

        //	添加终端标记
        aMap.addMarker(MarkerOptions().position(mEndLatLonPoint.toLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)))
    }

    /**
     * 功	能：将LatLonPoint转换成LatLng
     */
    fun LatLonPoint.toLatLng(): LatLng = LatLng(latitude, longitude)

    /**
     * 功	能：设置地图上的监听事件
     */
    private fun setMapListeners() {
        aMap.setOnMapClickListener(this)                // 对地图的单击事件回调
        aMap.setOnMarkerClickListener(this)             // 对marker标注点点击事件回调
        aMap.setOnInfoWindowClickListener(this@NavigationActivity)     //对marker弹出的信息窗口点击事件回调
        aMap.setInfoWindowAdapter(this@NavigationActivity)             //监听自定义infowindow窗口的infocontents事件回调 监听自定义infowindow窗口的infowindow事件回调
    }

    /**
     * Each lifecycle callback is forwarded to mMapView after the superclass call, keeping the map
     * view in step with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    /**
     * Clears and re-inflates on every prepare, so repeated calls never pile up duplicate items.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        menuInflater.inflate(R.menu.menu_navigation, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed(); true
            }
            //	打电话
            R.id.action_call_phone -> {
                // Delivery calls the receiver; every other type, the default included, calls the
                // sender. A null or empty number does nothing, and the item is still reported as
                // handled.
                if (mNavigationType == 2) {
                    //	快件送达打电话
                    if (mOrderListInfoDataBeanChildren != null && mOrderListInfoDataBeanChildren.RECEIVE_PHONE != null) {
                        if (mOrderListInfoDataBeanChildren.RECEIVE_PHONE!!.isNotEmpty())
                            SystemUtil.callPhone(this, mOrderListInfoDataBeanChildren.RECEIVE_PHONE)
                    }
                } else {
                    //	快件揽件打电话
                    if (mOrderListInfoDataBeanChildren != null && mOrderListInfoDataBeanChildren.SEND_PHONE != null) {
                        if (mOrderListInfoDataBeanChildren.SEND_PHONE!!.isNotEmpty()) {
                            SystemUtil.callPhone(this, mOrderListInfoDataBeanChildren.SEND_PHONE)
                        }
                    }
                }
                true
            }
            //	导航
            R.id.action_navigation -> {
                // Sends the endpoints of the direct route, so in the default type with receiver
                // coordinates it runs sender to receiver, not from the stored location. Both names
                // passed are empty, since mDestinationName is private and stays at its initial
                // value here.
                showNavigationDialog(this, mDestinationName, mStartLatLonPoint.latitude, mStartLatLonPoint.longitude , "",
                        mEndLatLonPoint.latitude, mEndLatLonPoint.longitude)
                true
            }
            else -> false
        }
    }

}
