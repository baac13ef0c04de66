// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Consumer) under a truncated package name.
package functions;

public interface Consumer<T> extends an.Consumer<T> {
}
