// Stand-in for the AMap map SDK's Marker: a point on the map, placed by position or by screen pixel
// (then it stays on that pixel while the camera moves), with an info window the map's adapter builds.
package com.amap.api.maps.model;

import android.graphics.Point;
import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Point pixel;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() { return options; }

    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : options.getPosition();
    }

    public void setPosition(LatLng position) {
        pixel = null;
        options.position(position);
        map.redraw();
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
        map.redraw();
    }

    public void setAnchor(float u, float v) {
        options.anchor(u, v);
        map.redraw();
    }

    public String getTitle() { return options.getTitle(); }
    public String getSnippet() { return options.getSnippet(); }
    public boolean isVisible() { return options.isVisible(); }

    public void setVisible(boolean visible) {
        options.visible(visible);
        map.redraw();
    }

    public void showInfoWindow() { map.showInfoWindowOf(this); }
    public void hideInfoWindow() { map.hideInfoWindowOf(this); }
    public void remove() { map.removeOverlay(this); }
}
