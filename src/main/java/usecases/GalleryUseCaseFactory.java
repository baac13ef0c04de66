package usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.ItemRepository;
import gallery.GalleryRepository;
import usecase.GalleryUseCase;

/**
 * Makes a project's GalleryUseCase.
 */
public final class GalleryUseCaseFactory implements Factory<GalleryUseCase> {
    private final Provider<ItemRepository> items;
    private final Provider<GalleryRepository> gallery;

    private GalleryUseCaseFactory(Provider<ItemRepository> items, Provider<GalleryRepository> gallery) {
        this.items = items;
        this.gallery = gallery;
    }

    public static GalleryUseCaseFactory create(Provider<ItemRepository> items, Provider<GalleryRepository> gallery) {
        return new GalleryUseCaseFactory(items, gallery);
    }

    @Override
    public GalleryUseCase get() {
        return new GalleryUseCase(items.get(), gallery.get());
    }
}
