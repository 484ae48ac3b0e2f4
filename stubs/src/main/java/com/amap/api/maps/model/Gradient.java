// Stand-in for the AMap map SDK's Gradient: a heat map's colours and where each starts (0..1); only
// drawing would use them.
package com.amap.api.maps.model;

public class Gradient {
    public Gradient(int[] colors, float[] startPoints) {
    }
}
