// Stand-in for Play's AppUpdateManagerFactory (com.google.android.play:app-update), under the code's name:
// creates the update manager stand-in (qh.AppUpdateManager).
package appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static qh.AppUpdateManager create(Context context) {
        return new qh.AppUpdateManager(context);
    }
}
