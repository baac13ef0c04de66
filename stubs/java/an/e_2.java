// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Function) under its minified name.
package an;

public interface e_2<T, R> extends Function<T, R> {
}
