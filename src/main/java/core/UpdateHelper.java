package core;

import android.app.Activity;

import app.core.AppUpdateUtils;
import app.core.UpdateCheckListener;
import qh.AppUpdateManager;

/**
 * The in-app update checks under the names the floor list calls (AppUpdateUtils does them).
 */
public final class UpdateHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void checkForUpdate(AppUpdateManager manager, UpdateCheckListener listener) {
            AppUpdateUtils.companion.checkForUpdate(manager, listener);
        }

        public void stopUpdateCheck(AppUpdateManager manager, Activity activity) {
            AppUpdateUtils.companion.checkForImmediateUpdate(manager, activity);
        }
    }
}
