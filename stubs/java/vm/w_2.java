// Adapter: hands on to the real RxJava 2 (io.reactivex.SingleSource) under its minified name; c() is subscribe(). Implement either one.
package vm;

import io.reactivex.SingleObserver;

public interface w_2<T> extends SingleSource<T> {
    @Override default void subscribe(SingleObserver<? super T> observer) { c(u_2.of((SingleObserver<T>) observer)); }
    default void c(u_2<? super T> observer) { subscribe((SingleObserver<? super T>) observer); }
}
