// Stand-in for the AMap search SDK's RegeocodeAddress: formatted address, nearby POIs, roads and AOIs of a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final List<PoiItem> pois;
    private final List<RegeocodeRoad> roads;
    private final List<AoiItem> aois;

    RegeocodeAddress(String formatAddress, List<PoiItem> pois, List<RegeocodeRoad> roads, List<AoiItem> aois) {
        this.formatAddress = formatAddress;
        this.pois = pois;
        this.roads = roads;
        this.aois = aois;
    }

    public String getFormatAddress() { return formatAddress; }
    public List<PoiItem> getPois() { return pois; }
    public List<RegeocodeRoad> getRoads() { return roads; }
    public List<AoiItem> getAois() { return aois; }
}
