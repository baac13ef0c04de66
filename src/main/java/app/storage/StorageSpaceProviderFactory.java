/*
 * Builds StorageSpaceProvider instances from a context that get takes from contextProvider on each
 * call, giving a new provider every time. The static provide method builds one directly from a
 * given context.
 */
package app.storage;

import android.content.Context;

import un.a_2;

public final class StorageSpaceProviderFactory implements um.c_2 {
  private final a_2 contextProvider;

  public StorageSpaceProviderFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageSpaceProvider get() {
    return provide((Context) contextProvider.get());
  }

  public static StorageSpaceProviderFactory create(a_2 contextProvider) {
    return new StorageSpaceProviderFactory(contextProvider);
  }

  public static StorageSpaceProvider provide(Context context) {
    return new StorageSpaceProvider(context);
  }
}
