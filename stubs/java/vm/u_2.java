// Adapter: hands on to the real RxJava 2 (io.reactivex.SingleObserver) under its minified name.
package vm;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public interface u_2<T> extends SingleObserver<T> {
    static <T> u_2<T> of(SingleObserver<T> o) {
        if (o instanceof u_2) return (u_2<T>) o;
        return new u_2<T>() {
            @Override public void onSubscribe(Disposable d) { o.onSubscribe(d); }
            @Override public void onSuccess(T t) { o.onSuccess(t); }
            @Override public void onError(Throwable e) { o.onError(e); }
        };
    }
}
