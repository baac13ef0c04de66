// Stand-in for Play's in-app update AppUpdateManager (com.google.android.play:app-update needs the Play Store and
// Google's servers), under the code's name qh.AppUpdateManager. The store offers the version installed on this
// device, so no update is available; the update flow starts only when one is. Its tasks are real Tasks
// (play-services-tasks), under the code's task name rg.Task.
package qh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager implements com.google.android.play.core.appupdate.AppUpdateManager {
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public rg.Task<com.google.android.play.core.appupdate.AppUpdateInfo> getAppUpdateInfo() {
        try {
            long installed = versionCode();
            return new rg.Task<>(Tasks.forResult(new AppUpdateInfo(installed, installed)));
        } catch (PackageManager.NameNotFoundException e) {
            return new rg.Task<>(Tasks.forException(e));
        }
    }

    @Override
    public boolean startUpdateFlowForResult(com.google.android.play.core.appupdate.AppUpdateInfo info, int appUpdateType,
                                            Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (info == null || !info.isUpdateTypeAllowed(appUpdateType)) return false;
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        activity.startActivityForResult(store, requestCode);
        return true;
    }

    private long versionCode() throws PackageManager.NameNotFoundException {
        android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }
}
