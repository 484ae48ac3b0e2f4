// Stand-in for the AMap search SDK's RideRouteResult: the ride paths found between two points.
package com.amap.api.services.route;

import java.util.List;

public class RideRouteResult extends RouteResult {
    private final List<RidePath> paths;

    RideRouteResult(List<RidePath> paths) { this.paths = paths; }

    public List<RidePath> getPaths() { return paths; }
}
