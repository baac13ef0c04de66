// Adapter: hands on to the real RxJava 2 (io.reactivex.disposables.CompositeDisposable) under its minified name.
package ym;

public class b_2 extends CompositeDisposable {
}
