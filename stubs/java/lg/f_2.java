// Stand-in for Maps' Marker (play-services-maps), under the minified name lg.f_2: a marker on the map, as its options
// made it; f = showInfoWindow (shown only for a marker with a title).
package lg;

import com.google.android.gms.maps.model.LatLng;

public class f_2 {
    public LatLng position;
    public final String title;
    public final b_2 icon;
    public final float anchorU, anchorV;
    public final boolean draggable, flat;
    public boolean infoWindowShown;

    public f_2(g_2 options) {
        if (options.position == null) throw new IllegalArgumentException("Position is required in MarkerOptions");
        position = options.position;
        title = options.title;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        draggable = options.draggable;
        flat = options.flat;
    }

    public void f() {
        infoWindowShown = title != null;
    }
}
