package positioning;

import android.location.LocationManager;

/**
 * Location tracking of one floor-plan component.
 */
public class LocationTracker {
    private final LocationManager source;

    public LocationTracker(LocationManager source) {
        this.source = source;
    }
}
