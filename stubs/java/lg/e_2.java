// Stand-in for Maps' GroundOverlayOptions (play-services-maps), under the minified name lg.e_2: O = image,
// d = anchor, R = position (the anchor's place and the width in metres).
package lg;

import com.google.android.gms.maps.model.LatLng;

public class e_2 {
    b_2 image;
    float anchorU = 0.5f, anchorV = 0.5f;
    LatLng location;
    float width;

    public e_2 O(b_2 image) {
        if (image == null) throw new IllegalArgumentException("imageDescriptor must not be null");
        this.image = image;
        return this;
    }

    public e_2 d(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public e_2 R(LatLng location, float width) {
        if (width < 0.0f) throw new IllegalArgumentException("Width must be non-negative");
        this.location = location;
        this.width = width;
        return this;
    }
}
