/*
 * Each get() call creates a new DatabaseStore from the SmcDbHelper its provider supplies.
 * createStore builds one directly from a helper the caller already holds.
 */
package database;

import app.database.SmcDbHelper;

import um.Factory;

import un.Provider;

public final class DatabaseStoreFactory implements Factory {
  private final Provider provider;

  public DatabaseStoreFactory(Provider provider) {
    this.provider = provider;
  }

  public static DatabaseStoreFactory of(Provider provider) {
    return new DatabaseStoreFactory(provider);
  }

  public static DatabaseStore createStore(SmcDbHelper config) {
    DatabaseStore store = new DatabaseStore(config);
    return store;
  }

  @Override
  public DatabaseStore get() {
    return createStore((SmcDbHelper) provider.get());
  }
}
