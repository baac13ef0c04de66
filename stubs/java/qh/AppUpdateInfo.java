// Stand-in (see com.google.android.play.core.appupdate.AppUpdateInfo): the code's qh.AppUpdateInfo;
// a = isUpdateTypeAllowed, c = updateAvailability.
package qh;

public class AppUpdateInfo extends com.google.android.play.core.appupdate.AppUpdateInfo {
    public AppUpdateInfo(long installedVersionCode, long availableVersionCode) {
        super(installedVersionCode, availableVersionCode);
    }

    public boolean a(int appUpdateType) {
        return isUpdateTypeAllowed(appUpdateType);
    }

    public int c() {
        return updateAvailability();
    }
}
