package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import floors.MarkerRepository;

/**
 * Module binding: MarkerRepository from FloorPlanModule.markerTimelineRepository.
 */
public final class FloorPlanModuleMarkerTimelineRepositoryFactory implements Factory<MarkerRepository> {
    private final FloorPlanModule module;
    private final Provider<MarkerRepository> impl;

    private FloorPlanModuleMarkerTimelineRepositoryFactory(FloorPlanModule module, Provider<MarkerRepository> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModuleMarkerTimelineRepositoryFactory create(FloorPlanModule module, Provider<MarkerRepository> impl) {
        return new FloorPlanModuleMarkerTimelineRepositoryFactory(module, impl);
    }

    @Override
    public MarkerRepository get() {
        return Preconditions.checkNotNullFromProvides(module.markerTimelineRepository(impl.get()));
    }
}
