// Stand-in for the AMap map SDK's UiSettings: the map's controls (here the my-location button).
package com.amap.api.maps;

public class UiSettings {
    private final MapView view;
    private boolean myLocationButtonEnabled;

    UiSettings(MapView view) { this.view = view; }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        view.showLocationButton(enabled);
    }
}
