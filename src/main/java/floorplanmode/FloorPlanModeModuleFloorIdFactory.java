package floorplanmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Module binding: String from FloorPlanModeModule.floorId.
 */
public final class FloorPlanModeModuleFloorIdFactory implements Factory<String> {
    private final FloorPlanModeModule module;

    private FloorPlanModeModuleFloorIdFactory(FloorPlanModeModule module) {
        this.module = module;
    }

    public static FloorPlanModeModuleFloorIdFactory create(FloorPlanModeModule module) {
        return new FloorPlanModeModuleFloorIdFactory(module);
    }

    @Override
    public String get() {
        return Preconditions.checkNotNullFromProvides(module.floorId());
    }
}
