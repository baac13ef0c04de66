package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usecase.PanoramaUseCase;
import usecases.PanoramaUseCaseFactory;

/**
 * Module binding: PanoramaUseCase from ProjectModule.panoramaUseCase.
 */
public final class ProjectModulePanoramaUseCaseFactory implements Factory<PanoramaUseCase> {
    private final ProjectModule module;
    private final PanoramaUseCaseFactory impl;

    private ProjectModulePanoramaUseCaseFactory(ProjectModule module, PanoramaUseCaseFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModulePanoramaUseCaseFactory create(ProjectModule module, PanoramaUseCaseFactory impl) {
        return new ProjectModulePanoramaUseCaseFactory(module, impl);
    }

    @Override
    public PanoramaUseCase get() {
        return Preconditions.checkNotNullFromProvides(module.panoramaUseCase(impl.get()));
    }
}
