// Stand-in for the AMap location SDK's AMapLocation: one fix (position, address parts, error code).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    int errorCode;
    String errorInfo = "success", adCode = "", city = "", district = "", street = "", streetNum = "", aoiName = "";

    /**
     * This one is fixed to provider "lbs", while the SDK's constructors take a provider or a
     * Location.
     */
    AMapLocation() {
        super("lbs");
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getAdCode() { return adCode; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
    public String getAoiName() { return aoiName; }
}
