// Stand-in for Maps' BitmapDescriptor (play-services-maps), under the minified name lg.b_2: the image of a marker or
// overlay, a bitmap or a drawable resource.
package lg;

import android.graphics.Bitmap;

public class b_2 {
    public final Bitmap bitmap;
    public final int resourceId;

    b_2(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
