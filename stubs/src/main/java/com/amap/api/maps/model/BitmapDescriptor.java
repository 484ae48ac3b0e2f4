// Stand-in for the AMap map SDK's BitmapDescriptor: a marker's icon (nothing draws it here).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() { }
}
