// Stand-in for Play's in-app update AppUpdateManager (com.google.android.play:app-update needs the Play Store):
// see qh.AppUpdateManager, which implements it.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

public interface AppUpdateManager {
    com.google.android.gms.tasks.Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
}
