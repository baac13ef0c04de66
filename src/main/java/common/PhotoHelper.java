package common;

import android.app.Activity;

/**
 * Photo picking and capture helper of the floor-plan screens of one activity.
 */
public class PhotoHelper {
    private final Activity activity;

    public PhotoHelper(Activity activity) {
        this.activity = activity;
    }
}
