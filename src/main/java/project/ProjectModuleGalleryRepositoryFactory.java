package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallery.GalleryRepository;
import gallery.GalleryRepositoryFactory;

/**
 * Module binding: GalleryRepository from ProjectModule.galleryRepository.
 */
public final class ProjectModuleGalleryRepositoryFactory implements Factory<GalleryRepository> {
    private final ProjectModule module;
    private final GalleryRepositoryFactory impl;

    private ProjectModuleGalleryRepositoryFactory(ProjectModule module, GalleryRepositoryFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleGalleryRepositoryFactory create(ProjectModule module, GalleryRepositoryFactory impl) {
        return new ProjectModuleGalleryRepositoryFactory(module, impl);
    }

    @Override
    public GalleryRepository get() {
        return Preconditions.checkNotNullFromProvides(module.galleryRepository(impl.get()));
    }
}
