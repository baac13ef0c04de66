package mapview;

import api.ApiClient;
import app.api.ApiService;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Map sync of one map-view component.
 */
public class MapSync {
    private final ApiClient apiClient;
    private final ApiService dataSource;
    private final ApiService api;
    private final FirebaseAnalytics analytics;

    public MapSync(ApiClient apiClient, ApiService dataSource, ApiService api, FirebaseAnalytics analytics) {
        this.apiClient = apiClient;
        this.dataSource = dataSource;
        this.api = api;
        this.analytics = analytics;
    }
}
