package activity;

import android.app.Activity;
import common.ActivityHost;
import sync.SyncManager;

/**
 * Bindings of one activity component.
 */
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    ActivityHost activityHost() {
        return new ActivityHost(activity);
    }

    SyncManager syncManager(SyncManager syncManager) {
        return syncManager;
    }
}
