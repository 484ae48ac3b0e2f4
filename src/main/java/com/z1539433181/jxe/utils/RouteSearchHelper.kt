/*
 * Wraps the map library's RouteSearch so a caller can ask for a riding route and get the answer
 * through one callback. The init block registers a listener that passes bus, drive, ride and walk
 * results, each with its error code, to onRouteSearched. calculateRideRoute is the only method
 * that sends a query. The search runs asynchronously, so the result arrives later in the listener
 * and not as a return value.
 */
package com.z1539433181.jxe.utils

import android.content.Context
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult

class RouteSearchHelper(context: Context, private val onRouteSearched: (RouteResult?, Int) -> Unit)
{
     var routeSearch: RouteSearch = RouteSearch(context)

    init
    {
        routeSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener
        {
            override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int)
            {
                onRouteSearched(result, errorCode)
            }

            override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int)
            {
                onRouteSearched(result, errorCode)
            }

            override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int)
            {
                onRouteSearched(result, errorCode)

                // This check runs after onRouteSearched has already received the same result. It
                // reads the first path's distance only when the code is success and the path list
                // has at least one entry.
                if (errorCode == AMapException.CODE_AMAP_SUCCESS)
                {
                    if (result != null && result.paths != null && result.paths.size > 0)
                    {
                        result.paths[0].distance
                    }
                }
            }

            override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int)
            {
                onRouteSearched(result, errorCode)
            }
        })
    }

    fun calculateRideRoute(fromLatLonPoint: LatLonPoint, toLatLonPoint: LatLonPoint)
    {
        val fromAndTo = RouteSearch.FromAndTo(fromLatLonPoint, toLatLonPoint)
        val query = RouteSearch.RideRouteQuery(fromAndTo, 1)
        routeSearch.calculateRideRouteAsyn(query)
    }
}
