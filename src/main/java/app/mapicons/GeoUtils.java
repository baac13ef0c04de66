/*
 * Static coordinate helpers with no shared state: a bounding-box center, a blank-value test and a
 * planar rotation about an axis.
 */
package app.mapicons;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public abstract class GeoUtils {

    /**
     * Takes the center of the box that encloses every point, not their average; with an empty list
     * build() throws IllegalStateException.
     */
    public static LatLng centerOf(ArrayList<LatLng> coorArray) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (LatLng coor : coorArray) {
            builder.include(coor);
        }

        return builder.build().getCenter();
    }

    private static boolean isEmptyOrNull(String s) {
        return s.equals("") || s.equalsIgnoreCase("null");
    }

    /**
     * Null, "" and "null" in any letter case count as blank; other objects never do.
     */
    public static boolean isBlankValue(Object value) {
        if (value == null) {
            return true;
        } else if (value instanceof String) {
            return isEmptyOrNull((String) value);
        }
        return false;
    }

    // Rotates point around axis by the given angle in degrees.
    public static LatLng rotatePoint(LatLng point, double angle, LatLng axis) {
        if (angle == 0.0d) {
            return point;
        }
        // Negating the radians makes a positive angle turn clockwise: at 90, a point 1 degree east
        // of axis lands 1 degree south.
        double deg = -0.017453292519943295d * angle;
        double x = point.latitude - axis.latitude;
        double y = point.longitude - axis.longitude;
        double earthX = (axis.longitude + (Math.cos(deg) * y)) - (Math.sin(deg) * x);
        double earthY = axis.latitude + (y * Math.sin(deg)) + (x * Math.cos(deg));
        return new LatLng(earthY, earthX);
    }
}
