// Stand-in for the AMap map SDK's Projection: screen pixels <-> points, linear around the camera
// target (at zoom z the world is 256 * 2^z pixels wide; north-south scaled by 1/cos(latitude)).
package com.amap.api.maps;

import android.graphics.Point;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class Projection {
    private final AMap map;

    Projection(AMap map) { this.map = map; }

    /** The view's size, or the screen's before the view is laid out. */
    int width() {
        int w = map.view.getWidth();
        return w > 0 ? w : map.view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        int h = map.view.getHeight();
        return h > 0 ? h : map.view.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels per degree of longitude. */
    private static double scale(float zoom) { return 256 * Math.pow(2, zoom) / 360; }

    private static double cos(double latitude) { return Math.cos(Math.toRadians(latitude)); }

    public Point toScreenLocation(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double k = scale(c.zoom);
        return new Point((int) Math.round(width() / 2.0 + (p.longitude - c.target.longitude) * k),
                (int) Math.round(height() / 2.0 - (p.latitude - c.target.latitude) * k / cos(c.target.latitude)));
    }

    public LatLng fromScreenLocation(Point p) {
        CameraPosition c = map.getCameraPosition();
        double k = scale(c.zoom);
        return new LatLng(c.target.latitude - (p.y - height() / 2.0) * cos(c.target.latitude) / k,
                c.target.longitude + (p.x - width() / 2.0) / k);
    }

    float zoomToFit(LatLngBounds b, int padding) {
        double lat = (b.southwest.latitude + b.northeast.latitude) / 2;
        double kx = Math.max(1, width() - 2 * padding) / (b.northeast.longitude - b.southwest.longitude);
        double ky = Math.max(1, height() - 2 * padding) * cos(lat) / (b.northeast.latitude - b.southwest.latitude);
        return (float) (Math.log(Math.min(kx, ky) * 360 / 256) / Math.log(2));
    }
}
