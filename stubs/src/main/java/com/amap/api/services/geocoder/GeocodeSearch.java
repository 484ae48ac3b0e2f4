// Stand-in for the AMap search SDK's GeocodeSearch (its servers): reverse geocodes a point from the
// POI data file (nearest entry for the address and road, entries within the radius as POIs) and
// answers on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi", GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The context is not used; answers come from the POI data file.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        handler.post(() -> {
            if (listener == null) return;
            int code = PoiData.resultCode();
            listener.onRegeocodeSearched(code == AMapException.CODE_AMAP_SUCCESS ? new RegeocodeResult(regeocode(query)) : null, code);
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        List<PoiData.Entry> near = new ArrayList<>();
        for (PoiData.Entry e : PoiData.entries()) {
            if (e.distanceTo(p.getLatitude(), p.getLongitude()) <= query.getRadius()) near.add(e);
        }
        Collections.sort(near, Comparator.comparingDouble(e -> e.distanceTo(p.getLatitude(), p.getLongitude())));
        List<PoiItem> pois = new ArrayList<>();
        for (PoiData.Entry e : near) pois.add(e.toPoiItem());
        PoiData.Entry nearest = PoiData.nearest(p.getLatitude(), p.getLongitude());
        List<AoiItem> aois = new ArrayList<>();
        if (nearest.distanceTo(p.getLatitude(), p.getLongitude()) <= PoiData.AOI_RADIUS) aois.add(new AoiItem(nearest.title));
        // The nearest entry gives the address and the single road, whatever its distance; the AOI
        // list holds at most that entry's title.
        return new RegeocodeAddress(nearest.city + nearest.district + nearest.snippet, pois,
                Collections.singletonList(new RegeocodeRoad(nearest.road())), aois);
    }
}
