// Stand-in for the AMap map SDK's TileOverlay: a tile layer kept on the map (not drawn).
package com.amap.api.maps.model;

public final class TileOverlay {
    private final TileOverlayOptions options;

    public TileOverlay(TileOverlayOptions options) { this.options = options; }
}
