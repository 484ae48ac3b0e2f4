// Stand-in for the AMap search SDK's PoiSearch (its servers): searches the POI data file by keyword
// (in title or address) and by city, or within a circle around a point, and answers on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, city;
        private int pageSize = 20, pageNum = 1;

        public Query(String query, String category) {
            this(query, category, null);
        }

        /** The data file has no categories; the category given is not used. */
        public Query(String query, String category, String city) {
            this.query = query;
            this.city = city;
        }

        public int getPageSize() { return pageSize; }
        public void setPageSize(int size) { pageSize = size; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int num) { pageNum = num; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is not used; results come from the POI data file, not from a network search.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
    public SearchBound getBound() { return bound; }
    public void setBound(SearchBound bound) { this.bound = bound; }

    public void searchPOIAsyn() {
        handler.post(() -> {
            if (listener == null) return;
            int code = PoiData.resultCode();
            listener.onPoiSearched(code == AMapException.CODE_AMAP_SUCCESS ? new PoiResult(query, search()) : null, code);
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.query == null ? "" : query.query.trim().toLowerCase();
        String city = query.city == null ? "" : query.city.trim();
        List<PoiData.Entry> found = new ArrayList<>();
        for (PoiData.Entry e : PoiData.entries()) {
            // A case-insensitive substring test on title or address; a null or blank keyword keeps
            // every entry.
            if (!keyword.isEmpty() && !e.title.toLowerCase().contains(keyword) && !e.snippet.toLowerCase().contains(keyword)) continue;
            if (bound != null) {
                if (e.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) > bound.radius) continue;
            } else if (!city.isEmpty() && !e.city.contains(city) && !city.contains(e.city) && !e.adcode.equals(city)) {
                continue;
            }
            found.add(e);
        }
        if (bound != null && bound.distanceSort) {
            found.sort(Comparator.comparingDouble(e -> e.distanceTo(bound.center.getLatitude(), bound.center.getLongitude())));
        }
        // Pages count from 1; page 0 is read as the first page as well.
        int from = Math.max(0, query.pageNum - 1) * query.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) page.add(found.get(i).toPoiItem());
        return page;
    }
}
