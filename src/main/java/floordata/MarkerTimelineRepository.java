package floordata;

import floors.MarkerRepository;
import floors.TimelineRepository;

/**
 * The markers of one floor together with the project's timeline.
 */
public class MarkerTimelineRepository extends MarkerRepository {
    private final TimelineRepository timeline;

    public MarkerTimelineRepository(MarkerRepository markers, TimelineRepository timeline) {
        super(markers);
        this.timeline = timeline;
    }
}
