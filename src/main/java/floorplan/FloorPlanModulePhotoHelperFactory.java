package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import common.PhotoHelper;

/**
 * Module binding: PhotoHelper from FloorPlanModule.photoHelper.
 */
public final class FloorPlanModulePhotoHelperFactory implements Factory<PhotoHelper> {
    private final FloorPlanModule module;

    private FloorPlanModulePhotoHelperFactory(FloorPlanModule module) {
        this.module = module;
    }

    public static FloorPlanModulePhotoHelperFactory create(FloorPlanModule module) {
        return new FloorPlanModulePhotoHelperFactory(module);
    }

    @Override
    public PhotoHelper get() {
        return Preconditions.checkNotNullFromProvides(module.photoHelper());
    }
}
