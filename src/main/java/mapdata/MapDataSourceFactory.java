package mapdata;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.api.ApiService;

/**
 * Map data source: the App's ApiService.
 */
public final class MapDataSourceFactory implements Factory<ApiService> {
    private final Provider<ApiService> api;

    private MapDataSourceFactory(Provider<ApiService> api) {
        this.api = api;
    }

    public static MapDataSourceFactory create(Provider<ApiService> api) {
        return new MapDataSourceFactory(api);
    }

    @Override
    public ApiService get() {
        return api.get();
    }
}
