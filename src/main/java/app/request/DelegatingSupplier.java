/*
 * Adapts a Source to the Supplier interface. asObservable returns the wrapped source's Completable
 * unchanged, and instances come only from wrap.
 */
package app.request;

public class DelegatingSupplier implements Supplier {
  private final Source source;

  private DelegatingSupplier(Source source) {
    this.source = source;
  }

  public static DelegatingSupplier wrap(Source source) {
    return new DelegatingSupplier(source);
  }

  @Override
  public vm.Completable asObservable() {
    return source.asObservable();
  }
}
