// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Predicate) under its minified name.
package an;

public interface g_2<T> extends Predicate<T> {
}
