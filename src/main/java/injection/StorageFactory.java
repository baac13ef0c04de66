/*
 * Supplies a BluetoothScanner. It fetches a Context from contextProvider and passes it to
 * AppModule.provideStorage, then through b_2.d, with get() delegating to the static provide().
 */
package injection;

import android.content.Context;

import app.bluetooth.BluetoothScanner;

import um.b_2;
import um.c_2;

import un.a_2;

public final class StorageFactory implements c_2<BluetoothScanner> {
  private final AppModule module;
  private final a_2<Context> contextProvider;

  public StorageFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public BluetoothScanner get() {
    return provide(module, contextProvider.get());
  }

  public static StorageFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  public static BluetoothScanner provide(AppModule instance,
      Context context) {
    // provideStorage builds a new BluetoothScanner from the context on every call.
    return b_2.d(instance.provideStorage(context));
  }
}
