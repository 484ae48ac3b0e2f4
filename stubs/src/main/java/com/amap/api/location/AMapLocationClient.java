// Stand-in for the AMap location SDK's AMapLocationClient (a device): reports the position of the
// system property amap.location = "lat,lon[,adcode,city,address]" (parts left out come from the
// nearest entry of the POI data file), or the error code of amap.location.error, on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.PoiData;

public class AMapLocationClient {
    static final String DEFAULT = "39.908823,116.459406,110105,北京市,朝阳区建国门外大街1号国贸商城";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            // The next fix is queued first, so a listener that stops the client also cancels it.
            if (!option.isOnceLocation()) handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation l = new AMapLocation();
        String error = System.getProperty("amap.location.error", "").trim();
        if (!error.isEmpty()) {
            l.errorCode = Integer.parseInt(error);
            l.errorInfo = (l.errorCode == 12 ? "缺少定位权限" : l.errorCode == 4 ? "请求服务器过程中的异常，多为网络情况差" : "定位失败")
                    + " (errorCode " + l.errorCode + ")";
            return l;
        }
        String[] p = System.getProperty("amap.location", DEFAULT).split(",", 5);
        l.setLatitude(Double.parseDouble(p[0].trim()));
        l.setLongitude(Double.parseDouble(p[1].trim()));
        // Accuracy, altitude, speed and bearing stay unset (getAccuracy gives 0.0), whereas an SDK
        // fix from the device carries them.
        l.setTime(System.currentTimeMillis());
        if (!option.isNeedAddress()) return l;
        PoiData.Entry e = PoiData.nearest(l.getLatitude(), l.getLongitude());
        l.adCode = p.length > 2 ? p[2].trim() : e.adcode;
        l.city = p.length > 3 ? p[3].trim() : e.city;
        if (p.length > 4) {
            l.street = p[4].trim();
        } else {
            l.district = e.district;
            l.street = e.road();
            l.streetNum = e.number();
            l.aoiName = e.distanceTo(l.getLatitude(), l.getLongitude()) <= PoiData.AOI_RADIUS ? e.title : "";
        }
        return l;
    }
}
