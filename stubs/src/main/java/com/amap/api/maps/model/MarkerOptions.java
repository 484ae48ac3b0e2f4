// Stand-in for the AMap map SDK's MarkerOptions: how a marker is made (its position; the icon and
// anchor only drawing would use).
package com.amap.api.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions anchor(float u, float v) { return this; }

    public LatLng getPosition() { return position; }
}
