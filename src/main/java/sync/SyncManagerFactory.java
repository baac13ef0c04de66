package sync;

import dagger.internal.Factory;
import javax.inject.Provider;
import analytics.AnalyticsTracker;
import api.ApiClient;
import app.api.ApiService;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Makes an activity's SyncManager.
 */
public final class SyncManagerFactory implements Factory<SyncManager> {
    private final Provider<ApiClient> apiClient;
    private final Provider<ApiService> api;
    private final Provider<FirebaseAnalytics> analytics;
    private final Provider<AnalyticsTracker> tracker;

    private SyncManagerFactory(Provider<ApiClient> apiClient, Provider<ApiService> api, Provider<FirebaseAnalytics> analytics, Provider<AnalyticsTracker> tracker) {
        this.apiClient = apiClient;
        this.api = api;
        this.analytics = analytics;
        this.tracker = tracker;
    }

    public static SyncManagerFactory create(Provider<ApiClient> apiClient, Provider<ApiService> api, Provider<FirebaseAnalytics> analytics, Provider<AnalyticsTracker> tracker) {
        return new SyncManagerFactory(apiClient, api, analytics, tracker);
    }

    @Override
    public SyncManager get() {
        return new SyncManager(apiClient.get(), api.get(), analytics.get(), tracker.get());
    }
}
