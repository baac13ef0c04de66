/*
 * Starts update checks: each method asks the AppUpdateManager for its update-info task and
 * attaches a callback object that acts on the result. checkForUpdate uses FlexibleUpdateCallback,
 * which passes a matching update to the caller's UpdateCheckListener, and it also reports failures
 * to that listener. checkForImmediateUpdate uses ImmediateUpdateCallback, which starts the update
 * flow on the given activity, and it attaches no failure handling.
 */
package app.core;

import android.app.Activity;

import io.Function1;
import jo.DefaultConstructorMarker;
import jo.Intrinsics;
import qh.AppUpdateManager;
import rg.Task;
import vn.Unit;

public abstract class AppUpdateUtils {
 
    public static final AppUpdateHelper companion = new AppUpdateHelper(null);
    public static final AppUpdateHelper Companion = companion;

    public static final class AppUpdateHelper {

        public AppUpdateHelper(DefaultConstructorMarker marker) {
            this();
        }

        private AppUpdateHelper() {}

        public final void checkForUpdate(AppUpdateManager appUpdateManager, UpdateCheckListener updateCheckListener) {
            Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
            Intrinsics.checkNotNullParameter(updateCheckListener, "updateCheckListener");

            Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            Intrinsics.checkNotNullExpressionValue(appUpdateInfoTask, "appUpdateManager.appUpdateInfo");

            // The callback holds both the listener and the manager, so the listener receives the
            // manager it needs to begin the flow.
            FlexibleUpdateCallback callback = new FlexibleUpdateCallback(updateCheckListener, appUpdateManager);
            // The lambda given to i passes the task's result to the callback. The lambda given to
            // f receives an exception and only tells the listener the check failed, dropping the
            // exception itself.
            appUpdateInfoTask.i(o -> notifyUpdateInfo(callback, o));
            appUpdateInfoTask.f(exception -> notifyUpdateCheckFailure(updateCheckListener, exception));

        }

        /**
         * Adapts the Function1 callback to a one-argument lambda; the Unit it returns is
         * discarded.
         */
        private static final void notifyUpdateInfo(Function1<Object, Unit> callback, Object updateInfo) {
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(updateInfo);
        }

        /**
         * The exception is ignored because onUpdateCheckFailed takes no argument.
         */
        private static final void notifyUpdateCheckFailure(UpdateCheckListener updateCheckListener, Exception it) {
            Intrinsics.checkNotNullParameter(updateCheckListener, "$updateCheckListener");
            updateCheckListener.onUpdateCheckFailed();
        }

        public final void checkForImmediateUpdate(AppUpdateManager appUpdateManager, Activity activity) {
            Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
            Intrinsics.checkNotNullParameter(activity, "activity");

            Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            ImmediateUpdateCallback callback = new ImmediateUpdateCallback(appUpdateManager, activity);
            // No failure lambda is attached here, so a failed check produces no callback at all.
            appUpdateInfoTask.i(o -> notifyInstallInfo(callback, o));
        }

        private static final void notifyInstallInfo(Function1<Object, Unit> callback, Object updateInfo) {
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(updateInfo);
        }

    }
}
