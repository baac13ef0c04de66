package floorplanmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Module binding: Database from FloorPlanModeModule.thumbnailSource.
 */
public final class FloorPlanModeModuleThumbnailSourceFactory implements Factory<Database> {
    private final FloorPlanModeModule module;
    private final Provider<Database> impl;

    private FloorPlanModeModuleThumbnailSourceFactory(FloorPlanModeModule module, Provider<Database> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModeModuleThumbnailSourceFactory create(FloorPlanModeModule module, Provider<Database> impl) {
        return new FloorPlanModeModuleThumbnailSourceFactory(module, impl);
    }

    @Override
    public Database get() {
        return Preconditions.checkNotNullFromProvides(module.thumbnailSource(impl.get()));
    }
}
