// Adapter: hands on to the real RxJava 2 (io.reactivex.SingleEmitter) under the name the code uses: a() is onSuccess, d() isDisposed.
package vm;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface SingleEmitter<T> extends io.reactivex.SingleEmitter<T> {
    default void a(T value) { onSuccess(value); }
    default boolean d() { return isDisposed(); }

    static <T> t_2<T> of(io.reactivex.SingleEmitter<T> e) {
        if (e instanceof t_2) return (t_2<T>) e;
        return new t_2<T>() {
            @Override public void onSuccess(T t) { e.onSuccess(t); }
            @Override public void onError(Throwable t) { e.onError(t); }
            @Override public void setDisposable(Disposable d) { e.setDisposable(d); }
            @Override public void setCancellable(Cancellable c) { e.setCancellable(c); }
            @Override public boolean isDisposed() { return e.isDisposed(); }
            @Override public boolean tryOnError(Throwable t) { return e.tryOnError(t); }
        };
    }
}
