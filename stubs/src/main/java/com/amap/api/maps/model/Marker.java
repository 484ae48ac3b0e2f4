// Stand-in for the AMap map SDK's Marker: a point on the map, placed by position or by screen pixel
// (then it stays on that pixel while the camera moves), with an info window the map's adapter builds.
package com.amap.api.maps.model;

import android.graphics.Point;
import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private Point pixel;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : position;
    }

    public void setPosition(LatLng position) {
        pixel = null;
        this.position = position;
    }

    public void setPositionByPixels(int x, int y) { pixel = new Point(x, y); }

    /** Where the icon sits on the point: only drawing would use it. */
    public void setAnchor(float u, float v) { }

    public void showInfoWindow() { map.showInfoWindowOf(this); }
    public void hideInfoWindow() { map.hideInfoWindowOf(this); }
    public void remove() { map.removeOverlay(this); }
}
