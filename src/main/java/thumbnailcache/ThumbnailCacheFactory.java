package thumbnailcache;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Thumbnail cache of a mode: its thumbnail source.
 */
public final class ThumbnailCacheFactory implements Factory<Database> {
    private final Provider<Database> source;

    private ThumbnailCacheFactory(Provider<Database> source) {
        this.source = source;
    }

    public static ThumbnailCacheFactory create(Provider<Database> source) {
        return new ThumbnailCacheFactory(source);
    }

    @Override
    public Database get() {
        return source.get();
    }
}
