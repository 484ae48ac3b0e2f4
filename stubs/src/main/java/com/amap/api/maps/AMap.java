// Stand-in for the AMap map SDK's AMap (the map controller): keeps the camera, markers, lines, tile
// overlays and listeners; the my-location layer activates the app's LocationSource. Camera events
// are posted to the main looper, as the renderer does; nothing is rendered but what MapView draws.
package com.amap.api.maps;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    static final float MIN_ZOOM = 3, MAX_ZOOM = 20;
    final MapView view;
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final Projection projection = new Projection(this);
    private final UiSettings uiSettings;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private LocationSource locationSource;
    private boolean myLocationEnabled, sourceActive, loaded;
    Location myLocation;
    private final LocationSource.OnLocationChangedListener myLocationListener = this::showMyLocation;
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener loadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    Marker infoWindowMarker;
    private Runnable animation;
    private CancelableCallback animationCallback;

    AMap(MapView view) {
        this.view = view;
        uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public Projection getProjection() { return projection; }
    public CameraPosition getCameraPosition() { return camera; }

    public void setLocationSource(LocationSource source) {
        activateSource(false);
        locationSource = source;
        activateSource(myLocationEnabled);
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        activateSource(enabled);
    }

    /** Starts or stops the app's location source for the my-location layer. */
    void activateSource(boolean on) {
        if (on && !sourceActive && myLocationEnabled && locationSource != null) {
            sourceActive = true;
            locationSource.activate(myLocationListener);
        } else if (!on && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    private void showMyLocation(Location location) {
        myLocation = location;
        view.refresh();
    }

    /** The my-location button asks the source again for a fix. */
    void locate() {
        if (myLocationEnabled && locationSource != null) {
            sourceActive = true;
            locationSource.activate(myLocationListener);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }

    /** Called at once (posted) when the map has already loaded. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (loaded) handler.post(this::loaded);
    }

    void loaded() {
        loaded = true;
        OnMapLoadedListener l = loadedListener;
        loadedListener = null;
        if (l != null) l.onMapLoaded();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        view.refresh();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        view.refresh();
        return p;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay t = new TileOverlay(this, options);
        tileOverlays.add(t);
        return t;
    }

    public void clear() {
        hideInfoWindowOf(infoWindowMarker);
        markers.clear();
        polylines.clear();
        tileOverlays.clear();
        view.refresh();
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = apply(update);
        cameraChanged(true, true);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    /** Reaches the new position after durationMs; a later camera change cancels it. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cancelAnimation();
        CameraPosition end = apply(update);
        cameraChanged(true, false);
        animationCallback = callback;
        animation = () -> {
            animation = null;
            animationCallback = null;
            camera = end;
            cameraChanged(false, true);
            if (callback != null) callback.onFinish();
        };
        handler.postDelayed(animation, durationMs);
    }

    private CameraPosition apply(CameraUpdate update) {
        CameraPosition p = update.change.apply(this, camera);
        return new CameraPosition(p.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom)), p.tilt, p.bearing);
    }

    private void cancelAnimation() {
        if (animation == null) return;
        handler.removeCallbacks(animation);
        animation = null;
        CancelableCallback cb = animationCallback;
        animationCallback = null;
        if (cb != null) cb.onCancel();
    }

    void restoreCamera(CameraPosition position) { camera = position; }

    /** A drag on the view moves the target by the dragged pixels. */
    void dragBy(float dx, float dy) {
        cancelAnimation();
        LatLng target = projection.fromScreenLocation(new Point(Math.round(projection.width() / 2f + dx), Math.round(projection.height() / 2f + dy)));
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        cameraChanged(true, false);
    }

    void cameraChanged(boolean change, boolean finish) {
        view.refresh();
        CameraPosition p = camera;
        handler.post(() -> {
            if (cameraListener == null) return;
            if (change) cameraListener.onCameraChange(p);
            if (finish) cameraListener.onCameraChangeFinish(p);
        });
    }

    /** A tap: a marker under it gets the click (else its info window shows), otherwise the map does. */
    void tap(int x, int y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (!m.isVisible() || !iconBounds(m).contains(x, y)) continue;
            if (markerClickListener == null || !markerClickListener.onMarkerClick(m)) showInfoWindowOf(m);
            return;
        }
        hideInfoWindowOf(infoWindowMarker);
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
    }

    private static BitmapDescriptor defaultIcon;

    static BitmapDescriptor iconOf(Marker m) {
        BitmapDescriptor icon = m.getOptions().getIcon();
        if (icon != null) return icon;
        if (defaultIcon == null) defaultIcon = BitmapDescriptorFactory.defaultMarker();
        return defaultIcon;
    }

    /** Where the marker's icon lies on screen (its anchor on the marker's point); empty without a position. */
    Rect iconBounds(Marker m) {
        LatLng position = m.getPosition();
        if (position == null) return new Rect();
        Point p = projection.toScreenLocation(position);
        BitmapDescriptor icon = iconOf(m);
        int left = Math.round(p.x - m.getOptions().getAnchorU() * icon.getWidth());
        int top = Math.round(p.y - m.getOptions().getAnchorV() * icon.getHeight());
        return new Rect(left, top, left + icon.getWidth(), top + icon.getHeight());
    }

    // Stand-in plumbing for Marker, Polyline and TileOverlay (no SDK API).

    public void showInfoWindowOf(Marker m) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(m);
            if (window == null) window = infoWindowAdapter.getInfoContents(m);
        }
        if (window == null && m.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setText(m.getSnippet() != null ? m.getTitle() + "\n" + m.getSnippet() : m.getTitle());
            text.setBackgroundColor(Color.WHITE);
            text.setPadding(16, 8, 16, 8);
            window = text;
        }
        if (window != null && infoWindowClickListener != null) {
            window.setOnClickListener(v -> infoWindowClickListener.onInfoWindowClick(m));
        }
        infoWindowMarker = window != null ? m : null;
        view.showInfoWindow(window);
    }

    public void hideInfoWindowOf(Marker m) {
        if (m == null || m != infoWindowMarker) return;
        infoWindowMarker = null;
        view.showInfoWindow(null);
    }

    public void removeOverlay(Object overlay) {
        if (overlay instanceof Marker) hideInfoWindowOf((Marker) overlay);
        markers.remove(overlay);
        polylines.remove(overlay);
        tileOverlays.remove(overlay);
        view.refresh();
    }

    public void redraw() { view.refresh(); }
}
