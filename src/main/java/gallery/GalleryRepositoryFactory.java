package gallery;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.ItemRepository;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Makes a project's GalleryRepository.
 */
public final class GalleryRepositoryFactory implements Factory<GalleryRepository> {
    private final Provider<Database> media;
    private final Provider<ItemRepository> items;

    private GalleryRepositoryFactory(Provider<Database> media, Provider<ItemRepository> items) {
        this.media = media;
        this.items = items;
    }

    public static GalleryRepositoryFactory create(Provider<Database> media, Provider<ItemRepository> items) {
        return new GalleryRepositoryFactory(media, items);
    }

    @Override
    public GalleryRepository get() {
        return new GalleryRepository(media.get(), items.get());
    }
}
