// Adapter: hands on to the real RxJava 2 (io.reactivex.disposables.Disposable) under the name the code uses.
package ym;

public interface Disposable extends io.reactivex.disposables.Disposable {
}
