package core;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The snackbar a screen shows while the device is offline.
 */
public final class SnackbarHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Snackbar createOfflineSnackbar(Activity activity, View root) {
            return Snackbar.make(root, "You are offline: the floor plans stored on this device are shown.", Snackbar.LENGTH_INDEFINITE);
        }
    }
}
