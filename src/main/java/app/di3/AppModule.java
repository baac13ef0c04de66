/*
 * Supplies app-level objects to the graph: the Context it was given, one Store created up front,
 * and static helpers that make a new cache and return a holder typed as a service.
 */
package app.di3;

import android.content.Context;

import app.cache.Cache;
import app.cache.impl.DefaultCache;
import app.service.Service;
import app.service.ServiceHolder;
import app.store.Store;
import app.store.StoreImpl;

public class AppModule {

    private final Context context;
    private final Store store;


    AppModule(Context context) {
        this.context = context;
        this.store = new StoreImpl();
    }

    public static Service toService(ServiceHolder holder) {
        return holder;
    }

    static Cache createDefaultCache() {
        return new DefaultCache();
    }

    public Context getContext() {
        return context;
    }

    public Store getStore() {
        return store;
    }
}
