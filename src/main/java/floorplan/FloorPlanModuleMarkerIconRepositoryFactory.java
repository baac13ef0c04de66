package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Module binding: DatabaseManager from FloorPlanModule.markerIconRepository.
 */
public final class FloorPlanModuleMarkerIconRepositoryFactory implements Factory<DatabaseManager> {
    private final FloorPlanModule module;
    private final Provider<DatabaseManager> impl;

    private FloorPlanModuleMarkerIconRepositoryFactory(FloorPlanModule module, Provider<DatabaseManager> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModuleMarkerIconRepositoryFactory create(FloorPlanModule module, Provider<DatabaseManager> impl) {
        return new FloorPlanModuleMarkerIconRepositoryFactory(module, impl);
    }

    @Override
    public DatabaseManager get() {
        return Preconditions.checkNotNullFromProvides(module.markerIconRepository(impl.get()));
    }
}
