/*
 * Receives the outcome of an update check from AppUpdateUtils: either a failure notice, or the
 * manager, info and request code needed to start the update flow.
 */
package app.core;

import qh.AppUpdateInfo;
import qh.AppUpdateManager;

public interface UpdateCheckListener {
    void onUpdateCheckFailed();

    void onUpdateAvailable(AppUpdateManager appUpdateManager, AppUpdateInfo updateInfo, int MY_REQUEST_CODE);
}
