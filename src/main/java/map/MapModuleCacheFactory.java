package map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.lookup.ObjectLookup;
import mapcache.MapCacheFactory;

/**
 * Module binding: ObjectLookup from MapModule.cache.
 */
public final class MapModuleCacheFactory implements Factory<ObjectLookup> {
    private final MapModule module;
    private final MapCacheFactory impl;

    private MapModuleCacheFactory(MapModule module, MapCacheFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static MapModuleCacheFactory create(MapModule module, MapCacheFactory impl) {
        return new MapModuleCacheFactory(module, impl);
    }

    @Override
    public ObjectLookup get() {
        return Preconditions.checkNotNullFromProvides(module.cache(impl.get()));
    }
}
