package project;

import dagger.internal.Factory;
import javax.inject.Provider;
import floors.TimelineRepository;

/**
 * Binds the TimelineRepository of a project component.
 */
public final class TimelineRepositoryBindingFactory implements Factory<TimelineRepository> {
    private final Provider<TimelineRepository> impl;

    private TimelineRepositoryBindingFactory(Provider<TimelineRepository> impl) {
        this.impl = impl;
    }

    public static TimelineRepositoryBindingFactory create(Provider<TimelineRepository> impl) {
        return new TimelineRepositoryBindingFactory(impl);
    }

    @Override
    public TimelineRepository get() {
        return impl.get();
    }
}
