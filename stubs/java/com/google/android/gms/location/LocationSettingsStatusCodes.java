// Stand-in for Play services' LocationSettingsStatusCodes (play-services-location): the status codes of the
// location settings check, on the real CommonStatusCodes (play-services-basement).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED;
    /** The settings can't be met on this device and no dialog can fix them. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {}
}
