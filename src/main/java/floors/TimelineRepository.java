package floors;

import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Timeline of one project, from the media on the device.
 */
public class TimelineRepository {
    private final Database media;

    public TimelineRepository(Database media) {
        this.media = media;
    }
}
