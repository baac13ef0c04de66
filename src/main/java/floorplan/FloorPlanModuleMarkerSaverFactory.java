package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import markeraccess.MarkerSaver;

/**
 * Module binding: MarkerSaver from FloorPlanModule.markerSaver.
 */
public final class FloorPlanModuleMarkerSaverFactory implements Factory<MarkerSaver> {
    private final FloorPlanModule module;
    private final Provider<MarkerSaver> impl;

    private FloorPlanModuleMarkerSaverFactory(FloorPlanModule module, Provider<MarkerSaver> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModuleMarkerSaverFactory create(FloorPlanModule module, Provider<MarkerSaver> impl) {
        return new FloorPlanModuleMarkerSaverFactory(module, impl);
    }

    @Override
    public MarkerSaver get() {
        return Preconditions.checkNotNullFromProvides(module.markerSaver(impl.get()));
    }
}
