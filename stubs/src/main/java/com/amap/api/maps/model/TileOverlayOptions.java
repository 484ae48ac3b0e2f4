// Stand-in for the AMap map SDK's TileOverlayOptions: the provider of a tile overlay.
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider provider) { tileProvider = provider; return this; }
}
