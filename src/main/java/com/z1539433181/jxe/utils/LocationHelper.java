/*
 * Wraps one shared AMap location client behind a singleton. init builds the client from the
 * application context with a sign-in, high-accuracy option and attaches the caller's listener.
 * start and startSingleLocate then stop any running request, switch the stored option between
 * continuous and one-shot, and start again. After destroy the start and stop calls do nothing
 * until init runs again.
 */
package com.z1539433181.jxe.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位工具类
 */

public class LocationHelper {
    private final static LocationHelper instance = new LocationHelper();
    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;

    private LocationHelper() {
        locationClient = null;
        clientOption = null;
    }

    public static LocationHelper getInstance() {
        return instance;
    }

    /**
     * 初始化定位
     */
    public void init(Context ctx, AMapLocationListener listener) {
        // The application context is used, so the client's lifetime is not tied to the Context
        // passed in.
        locationClient = new AMapLocationClient(ctx.getApplicationContext());
        clientOption = createOption();
        locationClient.setLocationOption(clientOption);

        locationClient.setLocationListener(listener);
    }

    private AMapLocationClientOption createOption() {
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        // 设置定位用途为签到场景
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The HTTP timeout is in milliseconds: 10 * 1000 = 10 seconds.
        clientOption.setHttpTimeOut(10 * 1000);
        return clientOption;
    }


    /**
     * 开始定位
     */
    public void start() {
        startLocation(false);
    }

    /**
     * 单次定位
     */
    public void startSingleLocate() {
        startLocation(true);
    }

    private void startLocation(boolean once) {
        // Stopping first makes a repeated start replace the running request. The option is applied
        // again after setOnceLocation so the client uses the new mode.
        stop();
        if (locationClient != null) {
            clientOption.setOnceLocation(once);
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            // Nulling the client makes later start, stop and destroy calls no-ops until init
            // creates a new one.
            locationClient = null;
        }
    }
}
