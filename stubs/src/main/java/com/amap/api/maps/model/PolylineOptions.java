// Stand-in for the AMap map SDK's PolylineOptions: how a line is made (its points, colour and width
// only drawing would use).
package com.amap.api.maps.model;

public final class PolylineOptions {
    public PolylineOptions addAll(Iterable<LatLng> points) { return this; }
    public PolylineOptions color(int color) { return this; }
    public PolylineOptions width(float width) { return this; }
}
