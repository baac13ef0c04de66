package floorplanmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Module binding: Database from FloorPlanModeModule.thumbnailCache.
 */
public final class FloorPlanModeModuleThumbnailCacheFactory implements Factory<Database> {
    private final FloorPlanModeModule module;
    private final Provider<Database> impl;

    private FloorPlanModeModuleThumbnailCacheFactory(FloorPlanModeModule module, Provider<Database> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModeModuleThumbnailCacheFactory create(FloorPlanModeModule module, Provider<Database> impl) {
        return new FloorPlanModeModuleThumbnailCacheFactory(module, impl);
    }

    @Override
    public Database get() {
        return Preconditions.checkNotNullFromProvides(module.thumbnailCache(impl.get()));
    }
}
