package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import floors.MarkerRepository;

/**
 * Module binding: MarkerRepository from FloorPlanModule.markerRepository.
 */
public final class FloorPlanModuleMarkerRepositoryFactory implements Factory<MarkerRepository> {
    private final FloorPlanModule module;
    private final Provider<MarkerRepository> impl;

    private FloorPlanModuleMarkerRepositoryFactory(FloorPlanModule module, Provider<MarkerRepository> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModuleMarkerRepositoryFactory create(FloorPlanModule module, Provider<MarkerRepository> impl) {
        return new FloorPlanModuleMarkerRepositoryFactory(module, impl);
    }

    @Override
    public MarkerRepository get() {
        return Preconditions.checkNotNullFromProvides(module.markerRepository(impl.get()));
    }
}
