// Stand-in for the AMap search SDK's GeocodeAddress: the app reads none of its members.
package com.amap.api.services.geocoder;

public class GeocodeAddress {
}
