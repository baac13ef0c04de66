// Stand-in for Maps' BitmapDescriptorFactory (play-services-maps), under the minified name lg.c_2:
// a = fromBitmap (a copy, as the map keeps its own), b = fromResource.
package lg;

import android.graphics.Bitmap;

public class c_2 {
    public static b_2 a(Bitmap image) {
        if (image == null) throw new NullPointerException("image must not be null");
        return new b_2(image.copy(image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888, false), 0);
    }

    public static b_2 b(int resourceId) {
        return new b_2(null, resourceId);
    }
}
