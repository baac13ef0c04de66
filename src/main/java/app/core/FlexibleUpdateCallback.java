/*
 * Decides, once the update info arrives, whether to offer an update. It calls the listener only
 * when the info's c() returns 2 and a(1) returns true, passing along the manager, the info and the
 * request code 143244. If the condition fails, nothing happens and the listener is not told.
 */
package app.core;

import android.content.IntentSender;

import io.Function1;
import jo.Intrinsics;
import jo.Lambda;
import qh.AppUpdateInfo;
import qh.AppUpdateManager;
import vn.Unit;

final class FlexibleUpdateCallback extends Lambda implements Function1 {
   final UpdateCheckListener updateCheckListener;
   final AppUpdateManager appUpdateManager;

    FlexibleUpdateCallback(UpdateCheckListener updateCheckListener, AppUpdateManager appUpdateManager) {
        super(1);
        this.updateCheckListener = updateCheckListener;
        this.appUpdateManager = appUpdateManager;
    }

    public final void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        if (appUpdateInfo.c() == 2 && appUpdateInfo.a(1)) {
            try {
                // makes the checked exception reachable for the catch below
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                this.updateCheckListener.onUpdateAvailable(appUpdateManager, appUpdateInfo, 143244);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The cast assumes the task's result is an AppUpdateInfo; the Unit return only satisfies
        // Function1.
        startFlexibleUpdate((AppUpdateInfo) obj);
        return Unit.INSTANCE;
    }
}
