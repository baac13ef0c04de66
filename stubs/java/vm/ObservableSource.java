// Adapter: hands on to the real RxJava 2 (io.reactivex.ObservableSource) under the name the code uses.
package vm;

public interface ObservableSource<T> extends io.reactivex.ObservableSource<T> {
}
