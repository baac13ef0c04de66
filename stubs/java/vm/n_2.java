// Adapter: hands on to the real RxJava 2 (io.reactivex.ObservableEmitter) under its minified name.
package vm;

public interface n_2<T> extends ObservableEmitter<T> {
}
