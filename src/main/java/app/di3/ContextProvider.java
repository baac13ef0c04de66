/*
 * Dagger provider that reads the Context from an AppModule on each get, with no caching of its
 * own, and throws if the module holds null.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextProvider implements Provider<Context> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(AppModule module) {
      return new ContextProvider(module);
  }

  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }

}
