package analytics;

import android.os.Bundle;

import com.cysatro.vrsitetour.application.App;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs one analytics event with its value.
 */
public class Analytics {

    public void track(String event, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent(event, params);
    }
}
