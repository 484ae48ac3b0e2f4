// Stand-in for the AMap map SDK's AMap (the map controller): keeps the camera, markers, lines, tile
// overlays and listeners; the my-location layer activates the app's LocationSource. Camera events
// are posted to the main looper, as the renderer does. Nothing is drawn, so no tap lands on a marker
// or the map: the click listeners are taken and never called.
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private LocationSource locationSource;
    private boolean myLocationEnabled, sourceActive, loaded;
    /** The my-location layer's listener: it would draw the fix; nothing is drawn here. */
    private final LocationSource.OnLocationChangedListener myLocationListener = location -> { };
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener loadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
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
    public void setOnMapClickListener(OnMapClickListener listener) { }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        // The options are dropped: the Polyline gets only the map, so the points, width and colour
        // set in the options are not kept, unlike the SDK's polyline.
        Polyline p = new Polyline(this);
        polylines.add(p);
        return p;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay t = new TileOverlay(options);
        tileOverlays.add(t);
        return t;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = apply(update);
        cameraChanged(true, true);
    }

    /** Reaches the new position after durationMs; a later camera change cancels it. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cancelAnimation();
        CameraPosition end = apply(update);
        // onCameraChange fires once with the start position, and the camera stays there until the
        // delayed jump to the end, with no steps in between, while the SDK reports each frame as
        // the map moves.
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
        return new CameraPosition(p.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom)));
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
        camera = new CameraPosition(target, camera.zoom);
        cameraChanged(true, false);
    }

    void cameraChanged(boolean change, boolean finish) {
        CameraPosition p = camera;
        handler.post(() -> {
            if (cameraListener == null) return;
            if (change) cameraListener.onCameraChange(p);
            if (finish) cameraListener.onCameraChangeFinish(p);
        });
    }

    // Stand-in plumbing for Marker and Polyline (no SDK API).

    public void showInfoWindowOf(Marker m) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(m);
            if (window == null) window = infoWindowAdapter.getInfoContents(m);
        }
        // With no adapter, or null from both of its methods, no window is shown, unlike the SDK,
        // which then shows its default window with the marker's title and snippet.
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
    }
}
