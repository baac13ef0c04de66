package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Per-activity tracker over the application-wide analytics.
 */
public class AnalyticsTracker {
    private final FirebaseAnalytics analytics;

    public AnalyticsTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }
}
