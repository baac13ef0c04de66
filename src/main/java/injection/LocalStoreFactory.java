/*
 * Supplies a ScanSource. It fetches a ScanSourceAdapter from adapterProvider and runs it through
 * AppModule.bindLocalStore and then b_2.d, with get() delegating to the static provide().
 */
package injection;

import app.scan.ScanSource;
import app.scan.ScanSourceAdapter;

import um.b_2;
import um.c_2;

import un.a_2;

public final class LocalStoreFactory implements c_2<ScanSource> {
  private final AppModule module;
  private final a_2<ScanSourceAdapter> adapterProvider;

  public LocalStoreFactory(AppModule module, a_2<ScanSourceAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override public ScanSource get() {
    return provide(module, adapterProvider.get());
  }

  public static LocalStoreFactory create(AppModule module,
      a_2<ScanSourceAdapter> adapterProvider) {
    return new LocalStoreFactory(module, adapterProvider);
  }

  public static ScanSource provide(AppModule instance,
      ScanSourceAdapter adapter) {
    // bindLocalStore returns the adapter itself, so the value handed to b_2.d is the same adapter
    // object.
    return b_2.d(instance.bindLocalStore(adapter));
  }
}
