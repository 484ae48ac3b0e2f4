// Stand-in for the AMap map SDK's HeatmapTileProvider: keeps a heat map's points, gradient and radius.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider implements TileProvider {
    private final List<LatLng> data;
    private final Gradient gradient;
    private final int radius;

    private HeatmapTileProvider(Builder b) {
        data = b.data;
        gradient = b.gradient;
        radius = b.radius;
    }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();
        private Gradient gradient;
        private int radius = 12;

        public Builder data(Collection<LatLng> data) { this.data = new ArrayList<>(data); return this; }
        public Builder gradient(Gradient gradient) { this.gradient = gradient; return this; }
        public Builder radius(int radius) { this.radius = radius; return this; }
        public HeatmapTileProvider build() { return new HeatmapTileProvider(this); }
    }
}
