package floorplanmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import capture.CaptureController;

/**
 * Module binding: CaptureController from FloorPlanModeModule.captureController.
 */
public final class FloorPlanModeModuleCaptureControllerFactory implements Factory<CaptureController> {
    private final FloorPlanModeModule module;
    private final Provider<CaptureController> impl;

    private FloorPlanModeModuleCaptureControllerFactory(FloorPlanModeModule module, Provider<CaptureController> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModeModuleCaptureControllerFactory create(FloorPlanModeModule module, Provider<CaptureController> impl) {
        return new FloorPlanModeModuleCaptureControllerFactory(module, impl);
    }

    @Override
    public CaptureController get() {
        return Preconditions.checkNotNullFromProvides(module.captureController(impl.get()));
    }
}
