// Stand-in for the AMap search SDK's GeocodeResult (address to point); the app never starts such a search.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> geocodeAddressList = new ArrayList<>();

    public List<GeocodeAddress> getGeocodeAddressList() { return geocodeAddressList; }
}
