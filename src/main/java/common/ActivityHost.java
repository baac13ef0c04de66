package common;

import android.app.Activity;

/**
 * The activity that hosts the injected screens of an activity component.
 */
public class ActivityHost {
    private final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }
}
