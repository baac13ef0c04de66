package mapview;

import api.ApiClient;
import app.api.ApiService;
import com.google.firebase.analytics.FirebaseAnalytics;
import mapcontrol.MapController;

/**
 * Bindings of one map-view component.
 */
public class MapViewModule {
    MapSync mapSync(ApiClient apiClient, ApiService dataSource, ApiService api, FirebaseAnalytics analytics) {
        return new MapSync(apiClient, dataSource, api, analytics);
    }

    MapController mapController(MapController controller) {
        return controller;
    }
}
