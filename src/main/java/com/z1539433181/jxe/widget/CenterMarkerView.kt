/*
 * Shows a marker with an info window at the map's center and switches that window between loading,
 * address and error states. showCenterMarker must run first, because it creates the marker and
 * sets the address, and most other methods dereference the marker with !!. The show* methods
 * change uiType (and the address) and then call showInfoWindow. That makes the map ask the adapter
 * from setInfoWindowAdapter for a popup built from those fields.
 */
package com.z1539433181.jxe.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.z1539433181.jxe.R

/**
 * 获取中心点位置类
 * 用于地图上显示所选位置的详细地址以及坐标信息
 */
class CenterMarkerView {

    /**
     * Read only in the SUCCESS branch; both places that set SUCCESS assign the address first, so
     * it is initialized before it is read.
     */
    private lateinit var address: String
    private var uiType = InfoWindowUIType.LOADING
    private var  centerMarker: Marker? = null

    fun getUiType() = uiType

    fun getAddress() = address

    /**
     * 显示中心点
     */
    fun showCenterMarker(aMap: AMap, address: String) {
        this.address = address
        val options = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_popup))
                .anchor(0.5f, 1f)
        val centerLatLng = aMap.cameraPosition.target
        // Converts the camera target, which is the map's center, to screen pixels so the marker
        // can be placed at that pixel.
        val centerPixel = aMap.projection.toScreenLocation(centerLatLng)
        centerMarker = aMap.addMarker(options)
        centerMarker!!.setPositionByPixels(centerPixel.x, centerPixel.y)
        centerMarker!!.setAnchor(0.5f, 1f)
        uiType = InfoWindowUIType.SUCCESS
        centerMarker!!.showInfoWindow()
    }

    /**
     * Does nothing until showCenterMarker has created the marker; setPositionByPixels behaves the
     * same way.
     */
    fun setPosition(lng: LatLng?) {
        centerMarker?.run { centerMarker!!.setPosition(lng) }
    }

    /**
     * Throws if called before showCenterMarker has created the marker.
     */
    fun getPosition(): LatLng {
        return centerMarker!!.position
    }

    fun setPositionByPixels(x: Int, y: Int) {
        centerMarker?.run { centerMarker!!.setPositionByPixels(x, y) }
    }

    /**
     * 设置信息窗口的显示内容
     */
    fun setInfoWindowAdapter(context: Context, aMap: AMap) {
        aMap.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View {
                // A new popup is inflated on each request, so every visibility and text is set
                // from the current uiType.
                val popup = LayoutInflater.from(context).inflate(R.layout.layout_location_popup, null)
                val tvAddress = popup.findViewById<TextView>(R.id.tv_address_info)
                val tvError = popup.findViewById<TextView>(R.id.tv_location_error)
                val ivLoading = popup.findViewById<ImageView>(R.id.iv_loading)
                when (getUiType()) {
                    InfoWindowUIType.LOADING -> {
                        tvAddress.visibility = View.GONE
                        tvError.visibility = View.GONE
                        ivLoading.visibility = View.VISIBLE
                        val animDrawable = ivLoading.drawable as AnimationDrawable
                        // Starts the frame animation only if it is not already running.
                        if (!animDrawable.isRunning) {
                            animDrawable.start()
                        }
                    }
                    InfoWindowUIType.SUCCESS -> {
                        tvAddress.visibility = View.VISIBLE
                        tvError.visibility = View.GONE
                        ivLoading.visibility = View.GONE
                        tvAddress.text = getAddress()
                    }
                    InfoWindowUIType.FAILED -> {
                        tvAddress.visibility = View.GONE
                        ivLoading.visibility = View.GONE
                        tvError.visibility = View.VISIBLE
                    }
                }
                return popup
            }

            override fun getInfoContents(marker: Marker): View? = null
        })
    }

    fun hideInfoWindow() {
        centerMarker!!.hideInfoWindow()
    }

    /**
     * Switches the popup to the spinner; the marker must already exist.
     */
    fun showLoading() {
        uiType = InfoWindowUIType.LOADING
        centerMarker!!.showInfoWindow()
    }

    fun showSuccess(address: String) {
        this.address = address
        uiType = InfoWindowUIType.SUCCESS
        centerMarker!!.showInfoWindow()
    }

    fun showFailed() {
        uiType = InfoWindowUIType.FAILED
        centerMarker!!.showInfoWindow()
    }

    enum class InfoWindowUIType {
        LOADING, SUCCESS, FAILED
    }
}
