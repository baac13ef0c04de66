package location;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.location.LocationManager;

/**
 * Location source of a floor: the device's location service.
 */
public final class LocationSourceFactory implements Factory<LocationManager> {
    private final Provider<Context> context;

    private LocationSourceFactory(Provider<Context> context) {
        this.context = context;
    }

    public static LocationSourceFactory create(Provider<Context> context) {
        return new LocationSourceFactory(context);
    }

    @Override
    public LocationManager get() {
        return (LocationManager) context.get().getSystemService(Context.LOCATION_SERVICE);
    }
}
