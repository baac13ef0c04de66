package floorplanmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Module binding: String from FloorPlanModeModule.projectId.
 */
public final class FloorPlanModeModuleProjectIdFactory implements Factory<String> {
    private final FloorPlanModeModule module;

    private FloorPlanModeModuleProjectIdFactory(FloorPlanModeModule module) {
        this.module = module;
    }

    public static FloorPlanModeModuleProjectIdFactory create(FloorPlanModeModule module) {
        return new FloorPlanModeModuleProjectIdFactory(module);
    }

    @Override
    public String get() {
        return Preconditions.checkNotNullFromProvides(module.projectId());
    }
}
