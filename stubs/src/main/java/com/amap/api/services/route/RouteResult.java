// Stand-in for the AMap search SDK's RouteResult: start and target of a route search.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RouteResult {
    LatLonPoint startPos, targetPos;

    public LatLonPoint getStartPos() { return startPos; }
    public LatLonPoint getTargetPos() { return targetPos; }
}
