/*
 * Factory whose get() builds a DatabaseStore from an SmcDbHelper supplied by the Provider.
 */
package app.store;

import app.database.SmcDbHelper;

import um.Factory;

import un.Provider;

public final class DatabaseStoreFactory implements Factory {

    private final Provider provider;

    public DatabaseStoreFactory(Provider provider) {
        this.provider = provider;
    }

    @Override public DatabaseStore get() {
        // provider.get() must return an SmcDbHelper, or this cast throws ClassCastException; each
        // call builds a new store.
        return createStore((SmcDbHelper) provider.get());
    }

    public static DatabaseStoreFactory of(Provider provider) {
        return new DatabaseStoreFactory(provider);
    }

    public static DatabaseStore createStore(SmcDbHelper provider) {
        return new DatabaseStore(provider);
    }
}
