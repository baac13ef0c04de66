/*
 * Starts an update flow as soon as the update info arrives. When the info's c() returns 3, it
 * calls startUpdateFlowForResult with type 1, the stored activity and request code 143244. Any
 * other value does nothing, and a SendIntentException from the call is only printed.
 */
package app.core;

import android.app.Activity;
import android.content.IntentSender;

import io.Function1;
import jo.Intrinsics;
import jo.Lambda;
import qh.AppUpdateInfo;
import qh.AppUpdateManager;
import vn.Unit;

final class ImmediateUpdateCallback extends Lambda implements Function1 {
    final AppUpdateManager appUpdateManager;
    final Activity activity;

    ImmediateUpdateCallback(AppUpdateManager appUpdateManager, Activity activity) {
        super(1);
        this.appUpdateManager = appUpdateManager;
        this.activity = activity;
    }

    public final void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        if (appUpdateInfo.c() == 3) {
            try {
                this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this.activity, 143244);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the task's result to AppUpdateInfo and returns Unit to satisfy Function1.
        startImmediateUpdate((AppUpdateInfo) obj);
        return Unit.INSTANCE;
    }
}
