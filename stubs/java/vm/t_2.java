// Adapter: hands on to the real RxJava 2 (io.reactivex.SingleEmitter) under its minified name.
package vm;

public interface t_2<T> extends SingleEmitter<T> {
}
