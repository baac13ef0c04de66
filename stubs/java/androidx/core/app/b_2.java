// Adapter: androidx.core.app.ActivityCompat under its minified name (t = requestPermissions).
package androidx.core.app;

import android.app.Activity;

public class b_2 extends ActivityCompat {
    protected b_2() {}

    public static void t(Activity activity, String[] permissions, int requestCode) { requestPermissions(activity, permissions, requestCode); }
}
