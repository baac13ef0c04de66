// Stand-in for Maps' GoogleMap (play-services-maps), under the minified name jg.c_2; the map SupportMapFragment
// makes. It keeps the markers, ground overlays and listeners it is given, and calls the listeners as the map does:
// after it loaded (once its view is laid out), when the camera comes to rest after a move, and when a test taps the
// map (clickMap) or a marker (clickMarker) or drags a draggable marker (dragMarker; setOnMarkerDragListener is for the
// floor-plan map screen, which the first commit lacks). Members: a = addGroundOverlay,
// b = addMarker, c = animateCamera (at once), d = clear, e = getCameraPosition, f = getProjection, g = getUiSettings,
// h = moveCamera, j = setMapType, k = setOnCameraIdleListener, m = setOnMapClickListener, n = setOnMapLoadedCallback,
// p = setOnMarkerClickListener.
package jg;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 extends maps.SiteMap {
    public final List<lg.f_2> markers = new CopyOnWriteArrayList<>();
    public final List<lg.d_2> groundOverlays = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private a_2 cameraIdleListener;
    private c_3 mapClickListener;
    private f_2 markerClickListener;
    private OnMarkerDragListener markerDragListener;

    public lg.d_2 a(lg.e_2 options) {
        lg.d_2 overlay = new lg.d_2(options);
        groundOverlays.add(overlay);
        return overlay;
    }

    public lg.f_2 b(lg.g_2 options) {
        lg.f_2 marker = new lg.f_2(options);
        markers.add(marker);
        return marker;
    }

    public void c(jg.a_2 update) {
        moveCamera(update);
    }

    public void d() {
        markers.clear();
        groundOverlays.clear();
    }

    public CameraPosition e() {
        return getCameraPosition();
    }

    public Projection f() {
        return new Projection(camera, width(), height(), density());
    }

    public UiSettings g() {
        return (UiSettings) getUiSettings();
    }

    public void h(jg.a_2 update) {
        moveCamera(update);
    }

    public void j(int type) {
        setMapType(type);
    }

    public void k(a_2 listener) {
        cameraIdleListener = listener;
    }

    public void m(c_3 listener) {
        mapClickListener = listener;
    }

    public void n(d_2 callback) {
        if (callback == null) return;
        if (view != null) view.post(callback::D1);
        else main.post(callback::D1);
    }

    public void p(f_2 listener) {
        markerClickListener = listener;
    }

    @Override
    protected maps.SiteMap.UiSettings newUiSettings() {
        return new UiSettings();
    }

    @Override
    protected void onCameraMoved() {
        main.post(() -> {
            a_2 listener = cameraIdleListener;
            if (listener != null) listener.a();
        });
    }

    /** A tap on the map at that point. */
    public void clickMap(LatLng point) {
        if (mapClickListener != null) mapClickListener.a(point);
    }

    /** A tap on the marker: the listener's, or else the map's own answer (its info window, the camera on it). */
    public boolean clickMarker(lg.f_2 marker) {
        if (!markers.contains(marker)) return false;
        if (markerClickListener == null || !markerClickListener.a(marker)) {
            marker.f();
            moveCamera(new jg.a_2(map -> new CameraPosition(marker.position, camera.zoom, camera.tilt, camera.bearing)));
        }
        return true;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    /** A long press and drag of the marker to that point: only a draggable marker moves. */
    public boolean dragMarker(lg.f_2 marker, LatLng to) {
        if (!markers.contains(marker) || !marker.draggable) return false;
        OnMarkerDragListener listener = markerDragListener;
        if (listener != null) listener.onMarkerDragStart(marker);
        marker.position = to;
        if (listener != null) {
            listener.onMarkerDrag(marker);
            listener.onMarkerDragEnd(marker);
        }
        return true;
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(lg.f_2 marker);

        void onMarkerDrag(lg.f_2 marker);

        void onMarkerDragEnd(lg.f_2 marker);
    }

    /** OnCameraIdleListener. */
    public interface a_2 {
        void a();
    }

    /** OnMapClickListener. */
    public interface c_3 {
        void a(LatLng point);
    }

    /** OnMapLoadedCallback. */
    public interface d_2 {
        void D1();
    }

    /** OnMarkerClickListener: true when it took the click. */
    public interface f_2 {
        boolean a(lg.f_2 marker);
    }

    /** Projection: a = fromScreenLocation, b = toScreenLocation. */
    public static class Projection extends maps.SiteMap.Projection {
        Projection(CameraPosition camera, int width, int height, float density) {
            super(camera, width, height, density);
        }

        public LatLng a(Point point) {
            return fromScreenLocation(point);
        }

        public Point b(LatLng point) {
            return toScreenLocation(point);
        }
    }

    /** UiSettings: b = compass, c = map toolbar, d = zoom controls, e = rotate gestures, g = scroll gestures. */
    public static class UiSettings extends maps.SiteMap.UiSettings {
        public boolean compassEnabled = true, rotateGesturesEnabled = true, scrollGesturesEnabled = true;

        public void b(boolean enabled) {
            compassEnabled = enabled;
        }

        public void c(boolean enabled) {
            setMapToolbarEnabled(enabled);
        }

        public void d(boolean enabled) {
            setZoomControlsEnabled(enabled);
        }

        public void e(boolean enabled) {
            rotateGesturesEnabled = enabled;
        }

        public void g(boolean enabled) {
            scrollGesturesEnabled = enabled;
        }
    }
}
