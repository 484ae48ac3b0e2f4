/*
 * Shows an AMap map centred on the device's location, keeps a marker fixed at the map centre
 * labelled with the address under it, and overlays a heatmap of order send points fetched from the
 * server around that centre. The map calls activate, which starts a single high-accuracy fix. The
 * first successful fix creates the centre marker, zooms to it and loads hotspots. Each finished
 * camera move then starts reverse geocoding and a new hotspot load for the new centre. The shared
 * state centerMarkerView, isNeedLocation and isMapLoaded carries information between these
 * callbacks.
 */
package com.z1539433181.jxe

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.Projection
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Gradient
import com.amap.api.maps.model.HeatmapTileProvider
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.TileOverlayOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.HotSpotOrderListInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.widget.CenterMarkerView
import kotlinx.android.synthetic.main.activity_hot_spot_map.*
import io.reactivex.functions.Action

class HotSpotMapActivity : BaseActivity(), AMapLocationListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Lazily refers to the activity itself, for places that need an explicit activity reference
     * from inside listeners or observers.
     */
    val instance: HotSpotMapActivity by lazy { this }

    private val simpleName = HotSpotMapActivity::class.java.simpleName
    /**
     * 定位服务类。
     * 此类提供单次定位、持续定位、地理围栏、最后位置相关功能
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * 定位参数设置
     */
    private var locationOption: AMapLocationClientOption? = null
    /**
     * 显示地图需要的变量
     */
    lateinit var aMap: AMap//地图控制器
    lateinit var geocodeSearch: GeocodeSearch//地址逆向解析工具
    /*****记录相关属性变量*****/
    private var cameraCallback = CameraCallback()
    /**
     * Assigned only in onLocationChanged on the first successful fix. The camera listeners check
     * isInitialized, so they do nothing before that fix.
     */
    lateinit var centerMarkerView: CenterMarkerView
    /**
     * Cached from the map the first time moveMarkerTo runs.
     */
    private var projection: Projection? = null
    /**
     * 定位层的位置变化监听
     */
    var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * 用于标记是否需要重新定位
     */
    private var isNeedLocation = false
    /**
     * Decides whether the centre marker can be shown right away or must wait for the map's load
     * callback.
     */
    private var isMapLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_spot_map)
        // The map view must receive onCreate with the saved state before mMapView.map is read
        // below.
        mMapView.onCreate(savedInstanceState)
        setupToolbar(toolbar, "热点图")
        /*****地图相关的初始化*****/
        if (!::aMap.isInitialized) {
            aMap = mMapView.map
            // Registered before the location layer is enabled, so that enabling the layer
            // activates this activity as the location source.
            aMap.setLocationSource(this)// 设置定位监听
            aMap.uiSettings.isMyLocationButtonEnabled = true// 设置默认定位按钮是否显示
            aMap.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setOnMapLoadedListener { isMapLoaded = true }
            // While the camera moves, the info window is hidden. When it stops, the marker shows
            // loading and the new centre is reverse geocoded, which also reloads hotspots there.
            aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition) {
                    if (::centerMarkerView.isInitialized)
                        centerMarkerView!!.hideInfoWindow()
                }

                override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                    if (::centerMarkerView.isInitialized) {
                        centerMarkerView!!.showLoading()
                        val target = cameraPosition.target
                        reverseGeocode(target)
                    }
                }
            })
            // 逆向地址解析类
            geocodeSearch = GeocodeSearch(this)
            // 设置回调监听
            geocodeSearch.setOnGeocodeSearchListener(this)
        }
    }

    /**
     * 定位成功后回调函数
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Fixes are ignored unless the map has activated this source and deactivate has not
        // cleared it since.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                val newLatLng = LatLng(amapLocation.latitude, amapLocation.longitude)
                val address: String
                // Prefers the area-of-interest name. If it is empty, street and number are joined
                // with no separator, so street "A Rd" and number "5" give "A Rd5".
                if (amapLocation.aoiName != null && amapLocation.aoiName.length > 0)
                    address = amapLocation.aoiName
                else
                    address = amapLocation.street + amapLocation.streetNum
                // 第一次创建中心marker，或者需要重新定位（点击定位按钮）
                if (::centerMarkerView.isInitialized && centerMarkerView != null) {
                    if (isNeedLocation) {
                        isNeedLocation = false
                        moveMarkerTo(newLatLng)
                    } else
                        centerMarkerView!!.showSuccess(address)
                } else {
                    // First fix: the marker is created once and bound to the map's info window
                    // adapter.
                    centerMarkerView = CenterMarkerView()
                    centerMarkerView!!.setInfoWindowAdapter(instance, aMap)
                    // The center marker is shown only once the map has loaded.
                    if (isMapLoaded)
                        centerMarkerView!!.showCenterMarker(aMap, address)
                    else
                        aMap.setOnMapLoadedListener { isMapLoaded = true; centerMarkerView!!.showCenterMarker(aMap, address) }
                    // Marks the fix itself with the location icon, centred on the point,
                    // separately from the centre marker.
                    aMap.addMarker(MarkerOptions()
                            .position(newLatLng)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.ic_location_me))
                            .anchor(0.5f, 0.5f))
                    // Jumps without animation to zoom level 15 on the fix.
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(newLatLng, 15f))
                }
                // Requests page "1", passing latitude as pointX and longitude as pointY.
                loadHotSpots("1", newLatLng.latitude.toString(), newLatLng.longitude.toString())
            } else {
                // 显示定位失败信息
                if (::centerMarkerView.isInitialized)
                    centerMarkerView!!.showFailed()
            }
        }
    }

    /**
     * Whether the animation finishes or is cancelled, the centre marker is placed on the target,
     * if one is set.
     */
    inner class CameraCallback : AMap.CancelableCallback {
        private var target: LatLng? = null

        override fun onFinish() {
            // 动画完成后，把中心marker更新到目标点
            if (null != centerMarkerView && target != null) {
                centerMarkerView!!.setPosition(target!!)
            }
        }

        override fun onCancel() {
            // 动画被取消，把中心marker更新到目标点
            if (null != centerMarkerView && target != null) {
                centerMarkerView!!.setPosition(target!!)
            }
        }
    }

    /**
     * 把中心marker移动到 endPoint 点上
     */
    private fun moveMarkerTo(endPoint: LatLng) {
        // Pins the marker to its current screen pixel before the camera animates for 1000 ms, so
        // it stays put on screen while the map moves under it. cameraCallback then restores a
        // geographic position.
        if (projection == null)
            projection = aMap.projection
        if (centerMarkerView != null && projection != null) {
            val startPoint = centerMarkerView!!.getPosition()
            val tempPoint = aMap.projection.toScreenLocation(startPoint)
            centerMarkerView!!.setPositionByPixels(tempPoint.x, tempPoint.y)
        }
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(endPoint), 1000, cameraCallback)
    }

    /**
     * 拖动地图之后解析相应的地址显示到界面上，并加载该位置的热点数据
     */
    fun reverseGeocode(latLng: LatLng) {
        // 第一个参数表示坐标点，第二个参数表示范围（米），第三个参数表示是火星坐标系还是GPS原生坐标系
        val query = RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 500f, GeocodeSearch.AMAP)
        // The lookup is asynchronous, and its answer arrives in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(query)
        // Hotspots are requested at the same time, independent of whether geocoding succeeds.
        loadHotSpots("1", latLng.latitude.toString(), latLng.longitude.toString())
    }

    /**
     * 逆向地址编码
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // Title priority is the first POI title, then the first road name, then the first AOI
        // name. If all three are absent, the title stays empty and the marker shows failure.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            val regeocodeAddress = result!!.regeocodeAddress
            var title = ""
            if (regeocodeAddress.pois != null && regeocodeAddress.pois.size > 0) {
                val poiItem = regeocodeAddress.pois[0]
                title += poiItem.title
            } else if (regeocodeAddress.roads != null && regeocodeAddress.roads.size > 0) {
                val roadItem = regeocodeAddress.roads[0]
                title += roadItem.name
            } else if (regeocodeAddress.aois != null && regeocodeAddress.aois.size > 0) {
                val aoiItem = regeocodeAddress.aois[0]
                title += aoiItem.aoiName
            }
            if (null != centerMarkerView) {
                if (title != null && title.length > 0)
                    centerMarkerView!!.showSuccess(title)
                else
                    centerMarkerView!!.showFailed()
            }
        } else {
            if (null != centerMarkerView) {
                // Any non-success code from the geocoding service shows the failure state.
                centerMarkerView!!.showFailed()
            }
        }
    }


    /**
     * 地址转换，结果未使用
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        // Required by the listener interface, and the value read here is discarded. The `!!`
        // throws if the result is null.
        result!!.geocodeAddressList
    }

    /**
     * 绘制热力图
     */
    fun drawHeatmap(latlngList: List<LatLng>) {
        // 热力图渐变，未设置到 builder 上，使用默认渐变
        Gradient(intArrayOf(Color.argb(0, 0, 255, 255),//最冷-最热（透明度，红，绿，蓝）
                Color.argb(170, 0, 255, 0),
                Color.rgb(125, 191, 0),
                Color.rgb(185, 71, 0),
                Color.rgb(255, 0, 0)), floatArrayOf(0.0f, 0.1f, 0.2f, 0.6f, 1.0f))
        // 构建热力图 HeatmapTileProvider
        var builder = HeatmapTileProvider.Builder()
        // 设置热力图绘制的数据
        builder.data(latlngList)
        // 构造热力图对象
        val mHeatmapTileProvider = builder.build()
        //设置热力图TileOverlay的参数
        val overlayOptions = TileOverlayOptions()
        // Each call adds a new tile overlay with the default gradient. Overlays from earlier calls
        // are not removed here, so they accumulate.
        overlayOptions.tileProvider(mHeatmapTileProvider)
        //在地图上画出热力图层
        aMap.addTileOverlay(overlayOptions)
    }

    /**
     * On the first call, this builds a single-shot, high-accuracy client. Later calls, made while
     * the client still exists, mark a re-locate and restart it.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener = listener
        if (locationClient == null) {
            locationClient = AMapLocationClient(this)
            locationOption = AMapLocationClientOption()
            locationClient?.setLocationListener(this)
            locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Because the client is single-shot, each startLocation yields one fix and then stops.
            locationOption?.isOnceLocation = true//是否单次定位。设置为true表示单次定位；设置为false表示持续定位，默认是false
            locationClient?.setLocationOption(locationOption)
            locationClient?.startLocation()
        } else {
            // 当用户点击定位按钮，重新记录后续定位是需要更新中心marker位置，并开始定位
            isNeedLocation = true
            locationClient?.startLocation()
        }
    }

    /**
     * Destroys and clears the client, so the next activate takes the first-call branch and builds
     * a new one.
     */
    override fun deactivate() {
        mListener = null
        if (locationClient != null) {
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
        }
        locationClient = null
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时必须执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        //        在activity执行onPause时必须执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause()
        // Stops location whenever the activity leaves the foreground. Clearing mListener makes any
        // late fix be ignored.
        deactivate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //        在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁地图
        mMapView.onDestroy()
        // Releases a client that deactivate has not already cleared.
        if (locationClient != null)
            locationClient!!.onDestroy()
    }

    fun loadHotSpots(page: String, pointX: String, pointY: String) {
        // The subscription is bound to the activity's DESTROY event, so a late response is not
        // delivered after the activity is destroyed.
        ApiServiceFactory.createApiService(instance).getHotSpotOrders(page, pointX, pointY)
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action { })
                .subscribe(object : BaseObserver<HotSpotOrderListInfo>() {
                    override fun onSuccess(response: HotSpotOrderListInfo) {
                        // The server signals success with the string "true". Any other value is
                        // shown to the user as it stands.
                        if (response.result == "true") {
                            val list = ArrayList<LatLng>()
                            response.pd.list.forEach({
                                (list as java.util.ArrayList<LatLng>).add(LatLng(it.SEND_POINT_X.toDouble(), it.SEND_POINT_Y.toDouble()))
                            })
                            drawHeatmap(list)
                        } else {
                            showToast(response.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // Network or HTTP failures are shown as a toast after the base observer
                        // handles them.
                        showToast(responseException.message.toString())
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts as back and reports the event consumed. Any other item
        // returns false.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed();true
            }
            else -> false
        }
    }

}
