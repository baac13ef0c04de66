/*
 * Receives the Play update info for one settings row and sets that row's update button from it.
 * When the check succeeds it also raises the shared flag read by the row's toggle listener. It
 * never lowers the flag, so within one bind the flag stays true once set.
 */
package app.adapters;

final class UpdateInfoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final java.util.concurrent.atomic.AtomicBoolean immediateUpdateAvailable;
    final app.adapters.SettingViewHolder holder;

    UpdateInfoCallback(java.util.concurrent.atomic.AtomicBoolean immediateUpdateAvailable, app.adapters.SettingViewHolder holder) {
        super(1);
        this.immediateUpdateAvailable = immediateUpdateAvailable;
        this.holder = holder;
    }

    public final void onUpdateInfo(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "appUpdateInfoB");
        // 2: an update is available, 1: immediate update type
        if ((info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1))) {
            this.immediateUpdateAvailable.set(true);
            this.holder.getSettingButton().setEnabled(true);
        } else {
            this.holder.getSettingButton().setEnabled(false);
        }
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException for anything but AppUpdateInfo; returning Unit
        // satisfies the Function1 contract.
        onUpdateInfo((com.google.android.play.core.appupdate.AppUpdateInfo) p1);
        return kotlin.Unit.INSTANCE;
    }
}
