package mapcontrol;

import app.lookup.ObjectLookup;
import mapview.MapSync;

/**
 * Controller of one map view: its sync, the database and the map cache.
 */
public class MapController {
    private final MapSync sync;
    private final ObjectLookup database;
    private final ObjectLookup cache;

    public MapController(MapSync sync, ObjectLookup database, ObjectLookup cache) {
        this.sync = sync;
        this.database = database;
        this.cache = cache;
    }
}
