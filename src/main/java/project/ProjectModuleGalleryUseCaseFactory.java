package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usecase.GalleryUseCase;
import usecases.GalleryUseCaseFactory;

/**
 * Module binding: GalleryUseCase from ProjectModule.galleryUseCase.
 */
public final class ProjectModuleGalleryUseCaseFactory implements Factory<GalleryUseCase> {
    private final ProjectModule module;
    private final GalleryUseCaseFactory impl;

    private ProjectModuleGalleryUseCaseFactory(ProjectModule module, GalleryUseCaseFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleGalleryUseCaseFactory create(ProjectModule module, GalleryUseCaseFactory impl) {
        return new ProjectModuleGalleryUseCaseFactory(module, impl);
    }

    @Override
    public GalleryUseCase get() {
        return Preconditions.checkNotNullFromProvides(module.galleryUseCase(impl.get()));
    }
}
