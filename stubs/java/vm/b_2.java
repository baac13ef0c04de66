// Adapter: hands on to the real RxJava 2 (io.reactivex.Completable) under its minified name.
package vm;

public class b_2 extends Completable {
    public b_2(io.reactivex.CompletableSource source) { super(source); }
}
