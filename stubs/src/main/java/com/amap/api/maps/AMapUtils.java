// Stand-in for the AMap map SDK's AMapUtils: straight-line (great-circle) distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    private static final double EARTH_RADIUS = 6371000;

    /** Haversine distance in metres. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)));
    }
}
