// Stand-in for the AMap map SDK's TileProvider: what a tile overlay shows (this stand-in draws no tiles).
package com.amap.api.maps.model;

public interface TileProvider {
}
