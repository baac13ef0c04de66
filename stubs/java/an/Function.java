// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Function) under the name the code uses.
package an;

public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
}
