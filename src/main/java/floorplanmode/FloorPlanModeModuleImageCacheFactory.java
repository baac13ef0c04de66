package floorplanmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import java.io.File;

/**
 * Module binding: File from FloorPlanModeModule.imageCache.
 */
public final class FloorPlanModeModuleImageCacheFactory implements Factory<File> {
    private final FloorPlanModeModule module;
    private final Provider<Context> impl;

    private FloorPlanModeModuleImageCacheFactory(FloorPlanModeModule module, Provider<Context> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModeModuleImageCacheFactory create(FloorPlanModeModule module, Provider<Context> impl) {
        return new FloorPlanModeModuleImageCacheFactory(module, impl);
    }

    @Override
    public File get() {
        return Preconditions.checkNotNullFromProvides(module.imageCache(impl.get()));
    }
}
