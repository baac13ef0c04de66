/*
 * Dagger provider for the Store: each get returns the instance AppModule created in its
 * constructor, so repeated calls give the same object, and a null store throws.
 */
package app.di3;

import app.store.Store;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsProvider implements Provider<Store> {
  private final AppModule module;

  public SettingsProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Store get() {
    return provideSettings(module);
  }

  public static SettingsProvider create(AppModule module) {
      return new SettingsProvider(module);
  }

  public static Store provideSettings(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getStore());
  }

}
