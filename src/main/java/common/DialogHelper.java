package common;

import android.app.Activity;

/**
 * Dialogs shown over the floor-plan screens of one activity.
 */
public class DialogHelper {
    private final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }
}
