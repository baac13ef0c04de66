package mapcache;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.lookup.ObjectLookup;

/**
 * Map cache: the application-wide database.
 */
public final class MapCacheFactory implements Factory<ObjectLookup> {
    private final Provider<ObjectLookup> database;

    private MapCacheFactory(Provider<ObjectLookup> database) {
        this.database = database;
    }

    public static MapCacheFactory create(Provider<ObjectLookup> database) {
        return new MapCacheFactory(database);
    }

    @Override
    public ObjectLookup get() {
        return database.get();
    }
}
