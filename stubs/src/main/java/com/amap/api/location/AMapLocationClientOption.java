// Stand-in for the AMap location SDK's AMapLocationClientOption: the settings AMapLocationClient follows.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }
    public enum AMapLocationPurpose { SignIn, Transport, Sport }

    /**
     * Mode, purpose, cache and timeout are only stored; this client reads only once, interval and
     * address, unlike the SDK's.
     */
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private boolean onceLocation, locationCacheEnable = true, needAddress = true;
    private long interval = 2000, httpTimeOut = 30000;

    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }
    public void setLocationPurpose(AMapLocationPurpose purpose) { locationPurpose = purpose; }
    public void setHttpTimeOut(long millis) { httpTimeOut = millis; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean once) { onceLocation = once; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public void setLocationCacheEnable(boolean enable) { locationCacheEnable = enable; }
    public long getInterval() { return interval; }
    public void setInterval(long millis) { interval = Math.max(1000, millis); }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean need) { needAddress = need; }
}
