/*
 * Draws one ride route on an AMap. addToMap adds a start marker, an end marker and a polyline
 * through every point of the route, and keeps them so that removeFromMap can take them off again.
 * type picks the icons and the line colour, and zoomToSpan frames the same points.
 */
package com.z1539433181.jxe.overlay

import android.content.Context
import android.support.v4.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.z1539433181.jxe.R

/**
 * 骑行路线图层：起点、终点标记和路线
 * type 1:揽件，2:送件（起点是快递员），3:默认类型，4:快递员到寄件点（终点是下一段的起点）
 */
class RideRouteOverlay(private val context: Context, private val type: Int, private val aMap: AMap, private val path: RidePath?,
                       private val start: LatLonPoint, private val target: LatLonPoint) {

    private val markers = ArrayList<Marker>()
    private var polyline: Polyline? = null

    /**
     * 路线的点：起点、每一步的折线、终点
     */
    private fun points(): List<LatLng> {
        // With a null path or no steps the line runs straight from start to target. Example: two
        // steps of three points each give 1 + 6 + 1 = 8 points.
        val points = arrayListOf(start.toLatLng())
        path?.steps?.forEach { step -> step.polyline?.forEach { points.add(it.toLatLng()) } }
        points.add(target.toLatLng())
        return points
    }

    fun addToMap() {
        // Types 1, 2 and 4 start at the courier icon; any other type uses the plain start icon.
        val startIcon = if (type == 1 || type == 2 || type == 4) R.drawable.ic_location_postman else R.drawable.start
        // Type 4 also ends on the start icon and is drawn gray.
        val endIcon = if (type == 4) R.drawable.start else R.drawable.end
        markers.add(aMap.addMarker(MarkerOptions().position(start.toLatLng()).icon(BitmapDescriptorFactory.fromResource(startIcon))))
        markers.add(aMap.addMarker(MarkerOptions().position(target.toLatLng()).icon(BitmapDescriptorFactory.fromResource(endIcon))))
        polyline = aMap.addPolyline(PolylineOptions().addAll(points()).width(18f)
                .color(ContextCompat.getColor(context, if (type == 4) R.color.gray else R.color.colorAccentGreen)))
    }

    fun removeFromMap() {
        // Removes the markers and the line and forgets them, so a second call does nothing.
        markers.forEach { it.remove() }
        markers.clear()
        polyline?.remove()
        polyline = null
    }

    /**
     * 移动镜头，使整条路线可见
     */
    fun zoomToSpan() {
        val builder = LatLngBounds.builder()
        points().forEach { builder.include(it) }
        // 100 is the padding kept around the bounds.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
    }

    private fun LatLonPoint.toLatLng() = LatLng(latitude, longitude)
}
