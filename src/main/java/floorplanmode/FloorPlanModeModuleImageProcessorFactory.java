package floorplanmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import imaging.ImageProcessor;

/**
 * Module binding: ImageProcessor from FloorPlanModeModule.imageProcessor.
 */
public final class FloorPlanModeModuleImageProcessorFactory implements Factory<ImageProcessor> {
    private final FloorPlanModeModule module;
    private final Provider<ImageProcessor> impl;

    private FloorPlanModeModuleImageProcessorFactory(FloorPlanModeModule module, Provider<ImageProcessor> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModeModuleImageProcessorFactory create(FloorPlanModeModule module, Provider<ImageProcessor> impl) {
        return new FloorPlanModeModuleImageProcessorFactory(module, impl);
    }

    @Override
    public ImageProcessor get() {
        return Preconditions.checkNotNullFromProvides(module.imageProcessor(impl.get()));
    }
}
