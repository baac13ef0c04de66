// Stand-in for Play services' GoogleApiAvailability (play-services-base; the real one finds no Play services here),
// under the code's name: it answers as a device with Play services present and working (status SUCCESS); a test
// can set another status (ConnectionResult codes, such as 1 missing, 2 update required, 3 disabled).
package playservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class PlayServicesAvailability {
    public static volatile int status = 0;
    private static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public static PlayServicesAvailability getInstance() {
        return INSTANCE;
    }

    public int checkAvailability(Context context) {
        return status;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (errorCode == 0) return null;
        String message = errorCode == 1 ? "This app won't run without Google Play services, which are missing from your phone."
                : errorCode == 2 ? "This app won't run unless you update Google Play services."
                : errorCode == 3 ? "This app won't run unless you enable Google Play services."
                : "Google Play services is not available on this device.";
        return new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }
}
