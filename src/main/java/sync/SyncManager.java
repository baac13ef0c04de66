package sync;

import analytics.AnalyticsTracker;
import api.ApiClient;
import app.api.ApiService;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Per-activity sync manager over the API client, the API service and analytics.
 */
public class SyncManager {
    private final ApiClient apiClient;
    private final ApiService api;
    private final FirebaseAnalytics analytics;
    private final AnalyticsTracker tracker;

    public SyncManager(ApiClient apiClient, ApiService api, FirebaseAnalytics analytics, AnalyticsTracker tracker) {
        this.apiClient = apiClient;
        this.api = api;
        this.analytics = analytics;
        this.tracker = tracker;
    }
}
