package floordata;

import dagger.internal.Factory;
import javax.inject.Provider;
import floors.MarkerRepository;
import floors.TimelineRepository;

/**
 * Makes a floor's markers with the project timeline.
 */
public final class MarkerTimelineRepositoryFactory implements Factory<MarkerRepository> {
    private final Provider<MarkerRepository> markers;
    private final Provider<TimelineRepository> timeline;

    private MarkerTimelineRepositoryFactory(Provider<MarkerRepository> markers, Provider<TimelineRepository> timeline) {
        this.markers = markers;
        this.timeline = timeline;
    }

    public static MarkerTimelineRepositoryFactory create(Provider<MarkerRepository> markers, Provider<TimelineRepository> timeline) {
        return new MarkerTimelineRepositoryFactory(markers, timeline);
    }

    @Override
    public MarkerRepository get() {
        return new MarkerTimelineRepository(markers.get(), timeline.get());
    }
}
