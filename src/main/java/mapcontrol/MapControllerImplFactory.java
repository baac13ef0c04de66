package mapcontrol;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.lookup.ObjectLookup;
import mapview.MapSync;

/**
 * Makes a map view's MapController.
 */
public final class MapControllerImplFactory implements Factory<MapController> {
    private final Provider<MapSync> sync;
    private final Provider<ObjectLookup> database;
    private final Provider<ObjectLookup> cache;

    private MapControllerImplFactory(Provider<MapSync> sync, Provider<ObjectLookup> database, Provider<ObjectLookup> cache) {
        this.sync = sync;
        this.database = database;
        this.cache = cache;
    }

    public static MapControllerImplFactory create(Provider<MapSync> sync, Provider<ObjectLookup> database, Provider<ObjectLookup> cache) {
        return new MapControllerImplFactory(sync, database, cache);
    }

    @Override
    public MapController get() {
        return new MapController(sync.get(), database.get(), cache.get());
    }
}
