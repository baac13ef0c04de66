// Stand-in for Play services' LocationServices (play-services-location needs Play services on the device), under the
// code's name location.LocationServices. The settings check answers from this device's location settings, which a
// test sets in settingsStatus: satisfied (SUCCESS, the default), RESOLUTION_REQUIRED (the user can turn them on
// through the resolution) or SETTINGS_CHANGE_UNAVAILABLE (they can't be met).
package location;

import android.content.Context;

import com.google.android.gms.common.api.CommonStatusCodes;

public class LocationServices {
    public static volatile int settingsStatus = CommonStatusCodes.SUCCESS;

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
