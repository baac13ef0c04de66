package map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import mapdata.MapDataSourceFactory;

/**
 * Module binding: ApiService from MapModule.dataSource.
 */
public final class MapModuleDataSourceFactory implements Factory<ApiService> {
    private final MapModule module;
    private final MapDataSourceFactory impl;

    private MapModuleDataSourceFactory(MapModule module, MapDataSourceFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static MapModuleDataSourceFactory create(MapModule module, MapDataSourceFactory impl) {
        return new MapModuleDataSourceFactory(module, impl);
    }

    @Override
    public ApiService get() {
        return Preconditions.checkNotNullFromProvides(module.dataSource(impl.get()));
    }
}
