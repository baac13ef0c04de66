/*
 * Consumer-side contract exposing a vm.Completable; DelegatingSupplier adapts a Source to it.
 */
package app.request;

public interface Supplier {
  vm.Completable asObservable();
}
