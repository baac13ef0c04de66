package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import common.DialogHelper;

/**
 * Module binding: DialogHelper from FloorPlanModule.dialogHelper.
 */
public final class FloorPlanModuleDialogHelperFactory implements Factory<DialogHelper> {
    private final FloorPlanModule module;

    private FloorPlanModuleDialogHelperFactory(FloorPlanModule module) {
        this.module = module;
    }

    public static FloorPlanModuleDialogHelperFactory create(FloorPlanModule module) {
        return new FloorPlanModuleDialogHelperFactory(module);
    }

    @Override
    public DialogHelper get() {
        return Preconditions.checkNotNullFromProvides(module.dialogHelper());
    }
}
