// Adapter: hands on to the real RxJava 2 (io.reactivex.disposables.CompositeDisposable) under a name the code uses.
package ym;

public class DisposableBag extends CompositeDisposable {
}
