// Stand-in for Play's in-app update AppUpdateInfo (com.google.android.play:app-update needs the Play Store and
// Google's servers): the update state of this app, from the version installed and the newest one available.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final long installedVersionCode;
    private final long availableVersionCode;

    public AppUpdateInfo(long installedVersionCode, long availableVersionCode) {
        this.installedVersionCode = installedVersionCode;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return availableVersionCode > installedVersionCode ? UPDATE_AVAILABLE : UPDATE_NOT_AVAILABLE;
    }

    /** A flexible (0) or immediate (1) update is allowed only when an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return (appUpdateType == 0 || appUpdateType == 1) && updateAvailability() == UPDATE_AVAILABLE;
    }
}
