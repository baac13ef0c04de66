// Adapter: hands on to the real RxJava 2 (io.reactivex.disposables.Disposable) under the name the code uses; c() is dispose().
package ym;

public interface Disposable extends io.reactivex.disposables.Disposable {
    default void c() { dispose(); }
}
