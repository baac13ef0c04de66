package mapview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mapcontrol.MapController;

/**
 * Module binding: MapController from MapViewModule.mapController.
 */
public final class MapViewModuleMapControllerFactory implements Factory<MapController> {
    private final MapViewModule module;
    private final Provider<MapController> impl;

    private MapViewModuleMapControllerFactory(MapViewModule module, Provider<MapController> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static MapViewModuleMapControllerFactory create(MapViewModule module, Provider<MapController> impl) {
        return new MapViewModuleMapControllerFactory(module, impl);
    }

    @Override
    public MapController get() {
        return Preconditions.checkNotNullFromProvides(module.mapController(impl.get()));
    }
}
