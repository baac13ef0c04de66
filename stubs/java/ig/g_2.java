// Stand-in (see location.LocationServices): the minified name ig.g_2 for LocationServices; b = getSettingsClient,
// and its client's e = checkLocationSettings, answering with the code's rg.i_2 task.
package ig;

import android.content.Context;

public class g_2 extends location.LocationServices {
    public static SettingsClient b(Context context) {
        return new SettingsClient(context);
    }

    public static class SettingsClient extends location.SettingsClient {
        SettingsClient(Context context) {
            super(context);
        }

        public rg.i_2<i_2> e(location.LocationSettingsRequest request) {
            return new rg.i_2<>(check(request));
        }
    }
}
