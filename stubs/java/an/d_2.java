// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Consumer) under its minified name.
package an;

public interface d_2<T> extends Consumer<T> {
}
