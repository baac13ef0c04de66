// Stand-in for Maps' CameraUpdateFactory (play-services-maps), under the code's name maps.CameraUpdates: camera
// moves that SiteMap.moveCamera applies (see jg.a_2).
package maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class CameraUpdates {
    /** To the point at that zoom level, keeping the tilt and bearing. */
    public static jg.a_2 newLatLngZoom(LatLng target, float zoom) {
        return new jg.a_2(map -> {
            CameraPosition now = map.getCameraPosition();
            return new CameraPosition(target, zoom, now.tilt, now.bearing);
        });
    }
}
