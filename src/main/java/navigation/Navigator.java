package navigation;

import android.content.Context;

/**
 * The navigator that component/AppComponent hands out.
 */
public class Navigator {
    private static Navigator instance;

    public static synchronized Navigator getInstance(Context context) {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    /**
     * Nothing is started through the navigator yet, so there is no work to cancel.
     */
    public void cancel() {
    }
}
