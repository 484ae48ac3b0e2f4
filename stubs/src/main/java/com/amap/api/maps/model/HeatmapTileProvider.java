// Stand-in for the AMap map SDK's HeatmapTileProvider: keeps a heat map's points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider implements TileProvider {
    private final List<LatLng> data;

    private HeatmapTileProvider(Builder b) {
        data = b.data;
    }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();

        public Builder data(Collection<LatLng> data) { this.data = new ArrayList<>(data); return this; }
        public HeatmapTileProvider build() { return new HeatmapTileProvider(this); }
    }
}
