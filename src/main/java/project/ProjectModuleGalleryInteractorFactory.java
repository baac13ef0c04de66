package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallery.GalleryRepository;
import gallery.GalleryInteractorFactory;

/**
 * Module binding: GalleryRepository from ProjectModule.galleryInteractor.
 */
public final class ProjectModuleGalleryInteractorFactory implements Factory<GalleryRepository> {
    private final ProjectModule module;
    private final GalleryInteractorFactory impl;

    private ProjectModuleGalleryInteractorFactory(ProjectModule module, GalleryInteractorFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleGalleryInteractorFactory create(ProjectModule module, GalleryInteractorFactory impl) {
        return new ProjectModuleGalleryInteractorFactory(module, impl);
    }

    @Override
    public GalleryRepository get() {
        return Preconditions.checkNotNullFromProvides(module.galleryInteractor(impl.get()));
    }
}
