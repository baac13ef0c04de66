// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Consumer) under a truncated package name (implemented by accept()).
package functions;

public interface Consumer<T> extends an.Consumer<T> {
    @Override void accept(T t) throws Exception;

    @Override default void a(T t) throws Exception { accept(t); }
}
