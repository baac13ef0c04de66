package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usecase.PhotoUseCase;
import usecases.PhotoUseCaseFactory;

/**
 * Module binding: PhotoUseCase from ProjectModule.photoUseCase.
 */
public final class ProjectModulePhotoUseCaseFactory implements Factory<PhotoUseCase> {
    private final ProjectModule module;
    private final PhotoUseCaseFactory impl;

    private ProjectModulePhotoUseCaseFactory(ProjectModule module, PhotoUseCaseFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModulePhotoUseCaseFactory create(ProjectModule module, PhotoUseCaseFactory impl) {
        return new ProjectModulePhotoUseCaseFactory(module, impl);
    }

    @Override
    public PhotoUseCase get() {
        return Preconditions.checkNotNullFromProvides(module.photoUseCase(impl.get()));
    }
}
