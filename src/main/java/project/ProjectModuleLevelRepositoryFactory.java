package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import floors.LevelRepository;
import floordata.LevelRepositoryFactory;

/**
 * Module binding: LevelRepository from ProjectModule.levelRepository.
 */
public final class ProjectModuleLevelRepositoryFactory implements Factory<LevelRepository> {
    private final ProjectModule module;
    private final LevelRepositoryFactory impl;

    private ProjectModuleLevelRepositoryFactory(ProjectModule module, LevelRepositoryFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleLevelRepositoryFactory create(ProjectModule module, LevelRepositoryFactory impl) {
        return new ProjectModuleLevelRepositoryFactory(module, impl);
    }

    @Override
    public LevelRepository get() {
        return Preconditions.checkNotNullFromProvides(module.levelRepository(impl.get()));
    }
}
