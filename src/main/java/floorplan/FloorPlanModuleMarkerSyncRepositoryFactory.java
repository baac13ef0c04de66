package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import floordata.MarkerSyncRepository;

/**
 * Module binding: MarkerSyncRepository from FloorPlanModule.markerSyncRepository.
 */
public final class FloorPlanModuleMarkerSyncRepositoryFactory implements Factory<MarkerSyncRepository> {
    private final FloorPlanModule module;
    private final Provider<MarkerSyncRepository> impl;

    private FloorPlanModuleMarkerSyncRepositoryFactory(FloorPlanModule module, Provider<MarkerSyncRepository> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModuleMarkerSyncRepositoryFactory create(FloorPlanModule module, Provider<MarkerSyncRepository> impl) {
        return new FloorPlanModuleMarkerSyncRepositoryFactory(module, impl);
    }

    @Override
    public MarkerSyncRepository get() {
        return Preconditions.checkNotNullFromProvides(module.markerSyncRepository(impl.get()));
    }
}
