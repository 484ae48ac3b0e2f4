// Stand-in for the AMap map SDK's Polyline: a line on the map (not drawn).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Polyline {
    private final AMap map;

    public Polyline(AMap map) { this.map = map; }

    public void remove() { map.removeOverlay(this); }
}
