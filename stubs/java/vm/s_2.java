// Adapter: hands on to the real RxJava 2 (io.reactivex.Single) under its minified name.
package vm;

public class s_2<T> extends Single<T> {
    public s_2(io.reactivex.SingleSource<T> source) { super(source); }
}
