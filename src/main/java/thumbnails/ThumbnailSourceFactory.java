package thumbnails;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Thumbnail source of a mode: the media store.
 */
public final class ThumbnailSourceFactory implements Factory<Database> {
    private final Provider<Database> store;

    private ThumbnailSourceFactory(Provider<Database> store) {
        this.store = store;
    }

    public static ThumbnailSourceFactory create(Provider<Database> store) {
        return new ThumbnailSourceFactory(store);
    }

    @Override
    public Database get() {
        return store.get();
    }
}
