// Stand-in for Maps' GroundOverlay (play-services-maps), under the minified name lg.d_2: an image laid on the map,
// its height in metres from the image's aspect ratio, and its bounds from the anchor's place (no bearing);
// a = getBounds, b = getHeight, c = getWidth.
package lg;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class d_2 {
    private static final double METRES_PER_DEGREE = 6371009.0 * Math.PI / 180.0;
    public final b_2 image;
    private final float width, height;
    private final LatLngBounds bounds;

    public d_2(e_2 options) {
        if (options.image == null) throw new IllegalArgumentException("Options doesn't specify an image");
        if (options.location == null) throw new IllegalArgumentException("Options doesn't specify a position");
        image = options.image;
        width = options.width;
        height = image.bitmap != null && image.bitmap.getWidth() > 0
                ? width * image.bitmap.getHeight() / image.bitmap.getWidth() : width;
        double dLat = height / METRES_PER_DEGREE;
        double dLng = width / (METRES_PER_DEGREE * Math.cos(Math.toRadians(options.location.latitude)));
        double north = options.location.latitude + options.anchorV * dLat;
        double west = options.location.longitude - options.anchorU * dLng;
        bounds = new LatLngBounds(new LatLng(north - dLat, west), new LatLng(north, west + dLng));
    }

    public LatLngBounds a() {
        return bounds;
    }

    public float b() {
        return height;
    }

    public float c() {
        return width;
    }
}
