// Adapter: hands on to the real RxJava 2 (io.reactivex.SingleOnSubscribe) under its minified name; a() is subscribe().
package vm;

public interface v_2<T> extends io.reactivex.SingleOnSubscribe<T> {
    void a(t_2<T> emitter) throws Exception;

    @Override default void subscribe(io.reactivex.SingleEmitter<T> emitter) throws Exception { a(SingleEmitter.of(emitter)); }
}
