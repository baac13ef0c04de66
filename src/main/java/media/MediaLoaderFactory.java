package media;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Media loader of a project: its media store.
 */
public final class MediaLoaderFactory implements Factory<Database> {
    private final Provider<Database> store;

    private MediaLoaderFactory(Provider<Database> store) {
        this.store = store;
    }

    public static MediaLoaderFactory create(Provider<Database> store) {
        return new MediaLoaderFactory(store);
    }

    @Override
    public Database get() {
        return store.get();
    }
}
