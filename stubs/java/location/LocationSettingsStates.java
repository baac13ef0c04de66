// Stand-in for Play services' LocationSettingsStates (play-services-location), under the code's name: whether this
// device has location (present) and whether it is on (usable), from its settings (LocationServices.settingsStatus).
package location;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationSettingsStates {
    private final boolean usable;
    private final boolean present;

    public LocationSettingsStates(int settingsStatus) {
        this.usable = settingsStatus == CommonStatusCodes.SUCCESS;
        this.present = settingsStatus != LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE;
    }

    /** The states after a resolution: those of the device's settings as they now are; null without a result. */
    public static LocationSettingsStates fromIntent(Intent intent) {
        return intent == null ? null : new ig.k_2(LocationServices.settingsStatus);
    }

    public boolean isLocationUsable() {
        return usable;
    }

    public boolean isLocationPresent() {
        return present;
    }
}
