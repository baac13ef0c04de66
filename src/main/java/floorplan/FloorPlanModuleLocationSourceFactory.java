package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.location.LocationManager;

/**
 * Module binding: LocationManager from FloorPlanModule.locationSource.
 */
public final class FloorPlanModuleLocationSourceFactory implements Factory<LocationManager> {
    private final FloorPlanModule module;
    private final Provider<LocationManager> impl;

    private FloorPlanModuleLocationSourceFactory(FloorPlanModule module, Provider<LocationManager> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModuleLocationSourceFactory create(FloorPlanModule module, Provider<LocationManager> impl) {
        return new FloorPlanModuleLocationSourceFactory(module, impl);
    }

    @Override
    public LocationManager get() {
        return Preconditions.checkNotNullFromProvides(module.locationSource(impl.get()));
    }
}
