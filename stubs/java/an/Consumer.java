// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Consumer) under the name the code uses; a() is accept(). Implement either one.
package an;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
    @Override default void accept(T t) throws Exception { a(t); }
    default void a(T t) throws Exception { accept(t); }
}
