// Stand-in for the AMap search SDK's RouteSearch (its servers): a ride route is the straight line
// between the two points, its time that distance at riding speed (15 km/h); answers on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    /** Riding speed in metres per second (15 km/h). */
    static final float RIDE_SPEED = 15 / 3.6f;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        /** There is one riding mode here, whatever the mode given. */
        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        handler.post(() -> {
            if (listener == null) return;
            int code = PoiData.resultCode();
            listener.onRideRouteSearched(code == AMapException.CODE_AMAP_SUCCESS ? ride(query.getFromAndTo()) : null, code);
        });
    }

    private static RideRouteResult ride(FromAndTo fromAndTo) {
        LatLng a = new LatLng(fromAndTo.getFrom().getLatitude(), fromAndTo.getFrom().getLongitude());
        LatLng b = new LatLng(fromAndTo.getTo().getLatitude(), fromAndTo.getTo().getLongitude());
        float distance = AMapUtils.calculateLineDistance(a, b);
        long duration = Math.round(distance / RIDE_SPEED);
        // AMap's servers return road paths, usually with many steps, but this stub always gives
        // one path with one two-point step, timed as the straight distance over RIDE_SPEED; for
        // example, 2500 m gives round(2500 / 4.1667) = 600 s.
        RideStep step = new RideStep(Arrays.asList(fromAndTo.getFrom(), fromAndTo.getTo()));
        RideRouteResult result = new RideRouteResult(Collections.singletonList(new RidePath(distance, duration, Collections.singletonList(step))));
        result.startPos = fromAndTo.getFrom();
        result.targetPos = fromAndTo.getTo();
        return result;
    }
}
