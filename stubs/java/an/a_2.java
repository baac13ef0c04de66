// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Action) under its minified name.
package an;

public interface a_2 extends io.reactivex.functions.Action {
}
