package floorplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import positioning.LocationTracker;

/**
 * Module binding: LocationTracker from FloorPlanModule.locationTracker.
 */
public final class FloorPlanModuleLocationTrackerFactory implements Factory<LocationTracker> {
    private final FloorPlanModule module;
    private final Provider<LocationTracker> impl;

    private FloorPlanModuleLocationTrackerFactory(FloorPlanModule module, Provider<LocationTracker> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModuleLocationTrackerFactory create(FloorPlanModule module, Provider<LocationTracker> impl) {
        return new FloorPlanModuleLocationTrackerFactory(module, impl);
    }

    @Override
    public LocationTracker get() {
        return Preconditions.checkNotNullFromProvides(module.locationTracker(impl.get()));
    }
}
