package mapview;

import api.ApiClient;
import app.api.ApiService;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Module binding: the MapSync of a map view from MapViewModule.mapSync.
 */
public final class MapViewModuleMapSyncFactory implements Factory<MapSync> {
    private final MapViewModule module;
    private final Provider<ApiClient> apiClient;
    private final Provider<ApiService> dataSource;
    private final Provider<ApiService> api;
    private final Provider<FirebaseAnalytics> analytics;

    private MapViewModuleMapSyncFactory(MapViewModule module, Provider<ApiClient> apiClient, Provider<ApiService> dataSource, Provider<ApiService> api, Provider<FirebaseAnalytics> analytics) {
        this.module = module;
        this.apiClient = apiClient;
        this.dataSource = dataSource;
        this.api = api;
        this.analytics = analytics;
    }

    public static MapViewModuleMapSyncFactory create(MapViewModule module, Provider<ApiClient> apiClient, Provider<ApiService> dataSource, Provider<ApiService> api, Provider<FirebaseAnalytics> analytics) {
        return new MapViewModuleMapSyncFactory(module, apiClient, dataSource, api, analytics);
    }

    @Override
    public MapSync get() {
        return Preconditions.checkNotNullFromProvides(module.mapSync(apiClient.get(), dataSource.get(), api.get(), analytics.get()));
    }
}
