// Stand-in for the AMap search SDK's WalkRouteResult: the app searches ride routes only and reads nothing of it.
package com.amap.api.services.route;

/**
 * In this stub it has no paths, unlike AMap's WalkRouteResult, whose getPaths gives the walking
 * paths found.
 */
public class WalkRouteResult extends RouteResult {
}
