/*
 * Dagger factory that supplies a DatabaseManager: get() pulls a Context from the injected provider
 * and hands it to the static provideAppDatabase, which constructs a new manager on every call.
 */
package app.database;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<DatabaseManager> {
  private final Provider<Context> contextProvider;

  public AppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseManager get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppDatabaseFactory(contextProvider);
  }

  public static DatabaseManager provideAppDatabase(Context context) {
    return new DatabaseManager(context);
  }
}
