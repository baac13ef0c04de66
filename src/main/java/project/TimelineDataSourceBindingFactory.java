package project;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Binds the TimelineDataSource of a project component.
 */
public final class TimelineDataSourceBindingFactory implements Factory<Database> {
    private final Provider<Database> impl;

    private TimelineDataSourceBindingFactory(Provider<Database> impl) {
        this.impl = impl;
    }

    public static TimelineDataSourceBindingFactory create(Provider<Database> impl) {
        return new TimelineDataSourceBindingFactory(impl);
    }

    @Override
    public Database get() {
        return impl.get();
    }
}
