// Adapter: hands on to the real RxJava 2 (io.reactivex.ObservableSource) under its minified name.
package vm;

public interface p_2<T> extends ObservableSource<T> {
}
