// Adapter: hands on to the real RxJava 2 (io.reactivex.ObservableEmitter) under the name the code uses: g() is onNext, d() isDisposed.
package vm;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface ObservableEmitter<T> extends io.reactivex.ObservableEmitter<T> {
    default void g(T value) { onNext(value); }
    default boolean d() { return isDisposed(); }

    static <T> n_2<T> of(io.reactivex.ObservableEmitter<T> e) {
        if (e instanceof n_2) return (n_2<T>) e;
        return new n_2<T>() {
            @Override public void onNext(T t) { e.onNext(t); }
            @Override public void onError(Throwable t) { e.onError(t); }
            @Override public void onComplete() { e.onComplete(); }
            @Override public void setDisposable(Disposable d) { e.setDisposable(d); }
            @Override public void setCancellable(Cancellable c) { e.setCancellable(c); }
            @Override public boolean isDisposed() { return e.isDisposed(); }
            @Override public io.reactivex.ObservableEmitter<T> serialize() { return e.serialize(); }
            @Override public boolean tryOnError(Throwable t) { return e.tryOnError(t); }
        };
    }
}
