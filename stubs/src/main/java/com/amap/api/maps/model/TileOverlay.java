// Stand-in for the AMap map SDK's TileOverlay: a tile layer kept on the map (not drawn).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class TileOverlay {
    private final AMap map;
    private final TileOverlayOptions options;

    public TileOverlay(AMap map, TileOverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() { map.removeOverlay(this); }
}
