package timeline;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Timeline data of a project: its media store.
 */
public final class TimelineDataSourceFactory implements Factory<Database> {
    private final Provider<Database> store;

    private TimelineDataSourceFactory(Provider<Database> store) {
        this.store = store;
    }

    public static TimelineDataSourceFactory create(Provider<Database> store) {
        return new TimelineDataSourceFactory(store);
    }

    @Override
    public Database get() {
        return store.get();
    }
}
