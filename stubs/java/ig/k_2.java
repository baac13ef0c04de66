// Stand-in (see location.LocationSettingsStates): the minified name ig.k_2 for LocationSettingsStates;
// d = fromIntent, t = isLocationUsable, l = isLocationPresent.
package ig;

import android.content.Intent;

public class k_2 extends location.LocationSettingsStates {
    public k_2(int settingsStatus) {
        super(settingsStatus);
    }

    public static k_2 d(Intent intent) {
        return (k_2) fromIntent(intent);
    }

    public boolean t() {
        return isLocationUsable();
    }

    public boolean l() {
        return isLocationPresent();
    }
}
