// Adapter: hands on to the real RxJava 2 (io.reactivex.Observable) under its minified name.
package vm;

public class m_2<T> extends Observable<T> {
    public m_2(io.reactivex.ObservableSource<T> source) { super(source); }
}
