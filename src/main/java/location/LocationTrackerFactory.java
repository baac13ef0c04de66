package location;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.location.LocationManager;
import positioning.LocationTracker;

/**
 * Makes a floor's LocationTracker.
 */
public final class LocationTrackerFactory implements Factory<LocationTracker> {
    private final Provider<LocationManager> source;

    private LocationTrackerFactory(Provider<LocationManager> source) {
        this.source = source;
    }

    public static LocationTrackerFactory create(Provider<LocationManager> source) {
        return new LocationTrackerFactory(source);
    }

    @Override
    public LocationTracker get() {
        return new LocationTracker(source.get());
    }
}
