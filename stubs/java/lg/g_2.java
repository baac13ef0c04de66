// Stand-in for Maps' MarkerOptions (play-services-maps), under the minified name lg.g_2: U = position, V = title,
// Q = icon, d = anchor, g = draggable, e = flat.
package lg;

import com.google.android.gms.maps.model.LatLng;

public class g_2 {
    LatLng position;
    String title;
    b_2 icon;
    float anchorU = 0.5f, anchorV = 1.0f;
    boolean draggable, flat;

    public g_2 U(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
        return this;
    }

    public g_2 V(String title) {
        this.title = title;
        return this;
    }

    public g_2 Q(b_2 icon) {
        this.icon = icon;
        return this;
    }

    public g_2 d(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public g_2 g(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public g_2 e(boolean flat) {
        this.flat = flat;
        return this;
    }
}
