/*
 * Dagger factory for the ObjectLookup binding: get() fetches the DatabaseManager from its provider
 * and passes it, with the module, to provideDatabase, which delegates to
 * DatabaseModule.bindDatabase.
 */
package app.database;

import app.lookup.ObjectLookup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseBindingFactory implements Factory<ObjectLookup> {
  private final DatabaseModule module;
  private final Provider<DatabaseManager> databaseProvider;

  public DatabaseBindingFactory(DatabaseModule module, Provider<DatabaseManager> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ObjectLookup get() {
    return provideDatabase(module, databaseProvider.get());
  }

  public static DatabaseBindingFactory create(DatabaseModule module, Provider<DatabaseManager> databaseProvider) {
    return new DatabaseBindingFactory(module, databaseProvider);
  }

  /**
   * checkNotNullFromProvides throws if bindDatabase yields null, so this provider never hands out
   * null.
   */
  public static ObjectLookup provideDatabase(DatabaseModule module, DatabaseManager db) {
    return Preconditions.checkNotNullFromProvides(module.bindDatabase(db));
  }
}
