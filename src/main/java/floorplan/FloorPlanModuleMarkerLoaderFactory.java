package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import markeraccess.MarkerLoader;

/**
 * Module binding: MarkerLoader from FloorPlanModule.markerLoader.
 */
public final class FloorPlanModuleMarkerLoaderFactory implements Factory<MarkerLoader> {
    private final FloorPlanModule module;
    private final Provider<MarkerLoader> impl;

    private FloorPlanModuleMarkerLoaderFactory(FloorPlanModule module, Provider<MarkerLoader> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModuleMarkerLoaderFactory create(FloorPlanModule module, Provider<MarkerLoader> impl) {
        return new FloorPlanModuleMarkerLoaderFactory(module, impl);
    }

    @Override
    public MarkerLoader get() {
        return Preconditions.checkNotNullFromProvides(module.markerLoader(impl.get()));
    }
}
