// Stand-in helper (no SDK class of this name): the POI data file that the search, geocoding and
// location stand-ins answer from (resource amap/pois.json), and the result code of searches (system
// property amap.search.error, default 1000).
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PoiData {
    /** A point this close to an entry lies inside it (its AOI). */
    public static final float AOI_RADIUS = 200;
    private static final Pattern ADDRESS = Pattern.compile("^(.*?)([甲乙丙]?\\d+号)?$");
    private static List<Entry> entries;

    public static class Entry {
        public String title, snippet, district, adcode, city;
        public double lat, lon;

        public float distanceTo(double latitude, double longitude) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(latitude, longitude));
        }

        public String road() { return part(1); }

        public String number() { return part(2); }

        private String part(int group) {
            Matcher m = ADDRESS.matcher(snippet);
            return m.matches() && m.group(group) != null ? m.group(group) : "";
        }

        public PoiItem toPoiItem() {
            return new PoiItem(new LatLonPoint(lat, lon), title, snippet);
        }
    }

    private PoiData() {
    }

    public static synchronized List<Entry> entries() {
        if (entries == null) {
            try (InputStream in = PoiData.class.getResourceAsStream("/amap/pois.json")) {
                entries = Arrays.asList(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Entry[].class));
            } catch (IOException e) {
                throw new IllegalStateException("AMap stand-in: cannot read the POI data file", e);
            }
        }
        return entries;
    }

    public static Entry nearest(double lat, double lon) {
        Entry best = null;
        for (Entry e : entries()) {
            if (best == null || e.distanceTo(lat, lon) < best.distanceTo(lat, lon)) best = e;
        }
        return best;
    }

    public static int resultCode() {
        return Integer.parseInt(System.getProperty("amap.search.error", String.valueOf(AMapException.CODE_AMAP_SUCCESS)).trim());
    }
}
