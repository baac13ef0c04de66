package map;

import app.api.ApiService;
import app.lookup.ObjectLookup;

/**
 * Bindings of one map component.
 */
public class MapModule {
    ApiService dataSource(ApiService source) {
        return source;
    }

    ObjectLookup cache(ObjectLookup cache) {
        return cache;
    }
}
