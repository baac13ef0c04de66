package gallery;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Gallery interactor of a project: its gallery repository.
 */
public final class GalleryInteractorFactory implements Factory<GalleryRepository> {
    private final Provider<GalleryRepository> gallery;

    private GalleryInteractorFactory(Provider<GalleryRepository> gallery) {
        this.gallery = gallery;
    }

    public static GalleryInteractorFactory create(Provider<GalleryRepository> gallery) {
        return new GalleryInteractorFactory(gallery);
    }

    @Override
    public GalleryRepository get() {
        return gallery.get();
    }
}
