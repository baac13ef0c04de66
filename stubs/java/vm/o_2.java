// Adapter: hands on to the real RxJava 2 (io.reactivex.ObservableOnSubscribe) under its minified name; a() is subscribe().
package vm;

public interface o_2<T> extends io.reactivex.ObservableOnSubscribe<T> {
    void a(n_2<T> emitter) throws Exception;

    @Override default void subscribe(io.reactivex.ObservableEmitter<T> emitter) throws Exception { a(ObservableEmitter.of(emitter)); }
}
