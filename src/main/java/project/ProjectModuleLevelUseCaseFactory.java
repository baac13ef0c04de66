package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usecase.LevelUseCase;
import usecases.LevelUseCaseFactory;

/**
 * Module binding: LevelUseCase from ProjectModule.levelUseCase.
 */
public final class ProjectModuleLevelUseCaseFactory implements Factory<LevelUseCase> {
    private final ProjectModule module;
    private final LevelUseCaseFactory impl;

    private ProjectModuleLevelUseCaseFactory(ProjectModule module, LevelUseCaseFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleLevelUseCaseFactory create(ProjectModule module, LevelUseCaseFactory impl) {
        return new ProjectModuleLevelUseCaseFactory(module, impl);
    }

    @Override
    public LevelUseCase get() {
        return Preconditions.checkNotNullFromProvides(module.levelUseCase(impl.get()));
    }
}
