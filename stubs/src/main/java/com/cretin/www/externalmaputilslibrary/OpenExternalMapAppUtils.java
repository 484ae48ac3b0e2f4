// Stand-in for ExternalMapUtils (opens map apps, not served): finds AMap / Baidu Maps and starts them with a route or marker.
package com.cretin.www.externalmaputilslibrary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Builds the map apps' own intents: AMap's androidamap://route, Baidu Maps' baidumap://map/direction
 * (both with AMap's GCJ-02 coordinates), and for neither app Baidu's web marker page in the
 * browser. Longitude comes before latitude in every argument list.
 */
public class OpenExternalMapAppUtils {
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";

    /** The package name if that app is installed, else null. */
    public static String getAppInfoByPak(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void openGaodeRouteMap(Context context, String sLongitude, String sLatitude, String sName,
                                         String dLongitude, String dLatitude, String dName, String appName) {
        String uri = "androidamap://route?sourceApplication=" + Uri.encode(appName)
                + "&slat=" + sLatitude + "&slon=" + sLongitude + "&sname=" + Uri.encode(sName)
                + "&dlat=" + dLatitude + "&dlon=" + dLongitude + "&dname=" + Uri.encode(dName)
                + "&dev=0&t=0";
        start(context, uri, AMAP);
    }

    public static void openBaiduiDrectionMap(Context context, String sLongitude, String sLatitude, String sName,
                                             String dLongitude, String dLatitude, String dName) {
        String uri = "baidumap://map/direction?origin=" + Uri.encode("name:" + sName + "|latlng:" + sLatitude + "," + sLongitude)
                + "&destination=" + Uri.encode("name:" + dName + "|latlng:" + dLatitude + "," + dLongitude)
                + "&mode=driving&coord_type=gcj02";
        start(context, uri, BAIDU_MAP);
    }

    /** isBaiduCoordinate: the position is BD-09 rather than GCJ-02. */
    public static void openBrosserMarkerMap(Context context, String longitude, String latitude, String appName,
                                            String title, String content, boolean isBaiduCoordinate) {
        String uri = "http://api.map.baidu.com/marker?location=" + latitude + "," + longitude
                + "&title=" + Uri.encode(title) + "&content=" + Uri.encode(content)
                + "&output=html&src=" + Uri.encode(appName)
                + (isBaiduCoordinate ? "" : "&coord_type=gcj02");
        start(context, uri, null);
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (packageName != null) intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
