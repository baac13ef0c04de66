// Stand-in for Maps' CameraUpdateFactory (play-services-maps), under the minified name jg.b_2:
// a = newCameraPosition, b = newLatLngBounds (the bounds whole in the map's view, bearing and tilt 0).
package jg;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public class b_2 extends maps.CameraUpdates {
    public static a_2 a(CameraPosition position) {
        return new a_2(map -> position);
    }

    public static a_2 b(LatLngBounds bounds, int padding) {
        return new a_2(map -> map.fit(bounds, padding));
    }
}
