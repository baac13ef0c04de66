package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import floors.FloorRepository;
import floordata.FloorRepositoryFactory;

/**
 * Module binding: FloorRepository from ProjectModule.floorRepository.
 */
public final class ProjectModuleFloorRepositoryFactory implements Factory<FloorRepository> {
    private final ProjectModule module;
    private final FloorRepositoryFactory impl;

    private ProjectModuleFloorRepositoryFactory(ProjectModule module, FloorRepositoryFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleFloorRepositoryFactory create(ProjectModule module, FloorRepositoryFactory impl) {
        return new ProjectModuleFloorRepositoryFactory(module, impl);
    }

    @Override
    public FloorRepository get() {
        return Preconditions.checkNotNullFromProvides(module.floorRepository(impl.get()));
    }
}
