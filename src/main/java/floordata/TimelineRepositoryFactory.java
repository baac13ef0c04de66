package floordata;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cysatro.vrsitetour.data_manager.local.Database;
import floors.TimelineRepository;

/**
 * Makes a project's TimelineRepository.
 */
public final class TimelineRepositoryFactory implements Factory<TimelineRepository> {
    private final Provider<Database> media;

    private TimelineRepositoryFactory(Provider<Database> media) {
        this.media = media;
    }

    public static TimelineRepositoryFactory create(Provider<Database> media) {
        return new TimelineRepositoryFactory(media);
    }

    @Override
    public TimelineRepository get() {
        return new TimelineRepository(media.get());
    }
}
