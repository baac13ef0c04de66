package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usecase.MediaUseCase;
import mediafiles.MediaUseCaseFactory;

/**
 * Module binding: MediaUseCase from ProjectModule.mediaUseCase.
 */
public final class ProjectModuleMediaUseCaseFactory implements Factory<MediaUseCase> {
    private final ProjectModule module;
    private final MediaUseCaseFactory impl;

    private ProjectModuleMediaUseCaseFactory(ProjectModule module, MediaUseCaseFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleMediaUseCaseFactory create(ProjectModule module, MediaUseCaseFactory impl) {
        return new ProjectModuleMediaUseCaseFactory(module, impl);
    }

    @Override
    public MediaUseCase get() {
        return Preconditions.checkNotNullFromProvides(module.mediaUseCase(impl.get()));
    }
}
