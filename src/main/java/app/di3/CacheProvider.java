/*
 * Dagger provider that builds a new DefaultCache through AppModule on every get and throws if the
 * module returns null. A single instance of the provider is shared.
 */
package app.di3;

import app.cache.Cache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheProvider implements Provider<Cache> {
  @Override
  public Cache get() {
    return provideCache();
  }

  public static CacheProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Cache provideCache() {
    return Preconditions.checkNotNullFromProvides(AppModule.createDefaultCache());
  }

  private static final class InstanceHolder {
    private static final CacheProvider INSTANCE = new CacheProvider();
  }
}
