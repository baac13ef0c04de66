package activity;

import dagger.internal.Factory;
import javax.inject.Provider;
import analytics.AnalyticsTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Makes an activity's AnalyticsTracker.
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final Provider<FirebaseAnalytics> analytics;

    private AnalyticsTrackerFactory(Provider<FirebaseAnalytics> analytics) {
        this.analytics = analytics;
    }

    public static AnalyticsTrackerFactory create(Provider<FirebaseAnalytics> analytics) {
        return new AnalyticsTrackerFactory(analytics);
    }

    @Override
    public AnalyticsTracker get() {
        return new AnalyticsTracker(analytics.get());
    }
}
