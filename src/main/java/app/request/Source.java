/*
 * Contract for anything that exposes its work as a vm.Completable.
 */
package app.request;

public interface Source {

  vm.Completable asObservable();
}
