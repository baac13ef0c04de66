// Stand-in for Maps' GoogleMap (play-services-maps needs Play services on the device), under the code's name
// maps.SiteMap: it draws no tiles, but keeps its map type, UI settings and camera, and projects between the map and
// the screen as the map does (Web Mercator, 256 dp tiles, the camera target at the centre of the map's view, turned
// by the bearing). jg.c_2 is the map the fragment makes: it adds markers, overlays and listeners.
package maps;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class SiteMap {
    public static final float MIN_ZOOM = 2.0f, MAX_ZOOM = 21.0f;

    /** The map's view, set by the fragment that shows it. */
    public View view;
    protected CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM, 0.0f, 0.0f);
    protected int mapType = 1;
    protected final UiSettings uiSettings = newUiSettings();

    protected UiSettings newUiSettings() {
        return new UiSettings();
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(jg.a_2 update) {
        CameraPosition next = update.resolve(this);
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), next.tilt, next.bearing);
        onCameraMoved();
    }

    /** Called after each camera change. */
    protected void onCameraMoved() {
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    /** The camera that shows the bounds whole with that padding in pixels: bearing and tilt 0. */
    public CameraPosition fit(LatLngBounds bounds, int padding) {
        Projection world = new Projection(camera, 0, 0, density());
        double x0 = world.x(bounds.southwest.longitude, 0), x1 = world.x(bounds.northeast.longitude, 0);
        double y0 = world.y(bounds.southwest.latitude, 0), y1 = world.y(bounds.northeast.latitude, 0);
        double w = Math.max(1, width() - 2 * padding), h = Math.max(1, height() - 2 * padding);
        double scale = Math.min(w / Math.max(x1 - x0, 1e-9), h / Math.max(y0 - y1, 1e-9));
        LatLng centre = new LatLng(world.latitude((y0 + y1) / 2, 0), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraPosition(centre, (float) (Math.log(scale) / Math.log(2)), 0.0f, 0.0f);
    }

    private DisplayMetrics metrics() {
        return view != null ? view.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    protected int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    protected int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    protected float density() {
        return metrics().density;
    }

    public static class UiSettings {
        public boolean zoomControlsEnabled, mapToolbarEnabled = true;

        public void setZoomControlsEnabled(boolean enabled) {
            zoomControlsEnabled = enabled;
        }

        public void setMapToolbarEnabled(boolean enabled) {
            mapToolbarEnabled = enabled;
        }
    }

    /** Screen and map positions for one camera position, as the map's Projection gives them. */
    public static class Projection {
        protected final CameraPosition camera;
        protected final int width, height;
        protected final float density;

        public Projection(CameraPosition camera, int width, int height, float density) {
            this.camera = camera;
            this.width = width;
            this.height = height;
            this.density = density;
        }

        private double worldSize(double zoom) {
            return 256.0 * density * Math.pow(2.0, zoom);
        }

        double x(double longitude, double zoom) {
            return (longitude / 360.0 + 0.5) * worldSize(zoom);
        }

        double y(double latitude, double zoom) {
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
            return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize(zoom);
        }

        double latitude(double y, double zoom) {
            return 90.0 - Math.toDegrees(2 * Math.atan(Math.exp((y / worldSize(zoom) - 0.5) * 2 * Math.PI)));
        }

        public Point toScreenLocation(LatLng point) {
            double size = worldSize(camera.zoom);
            double dx = x(point.longitude, camera.zoom) - x(camera.target.longitude, camera.zoom);
            if (dx > size / 2) dx -= size;
            if (dx < -size / 2) dx += size;
            double dy = y(point.latitude, camera.zoom) - y(camera.target.latitude, camera.zoom);
            double b = Math.toRadians(camera.bearing);
            return new Point((int) Math.round(width / 2.0 + dx * Math.cos(b) + dy * Math.sin(b)),
                    (int) Math.round(height / 2.0 - dx * Math.sin(b) + dy * Math.cos(b)));
        }

        public LatLng fromScreenLocation(Point point) {
            double sx = point.x - width / 2.0, sy = point.y - height / 2.0, b = Math.toRadians(camera.bearing);
            double dx = sx * Math.cos(b) - sy * Math.sin(b), dy = sx * Math.sin(b) + sy * Math.cos(b);
            double wx = x(camera.target.longitude, camera.zoom) + dx, wy = y(camera.target.latitude, camera.zoom) + dy;
            return new LatLng(latitude(wy, camera.zoom), (wx / worldSize(camera.zoom) - 0.5) * 360.0);
        }
    }
}
