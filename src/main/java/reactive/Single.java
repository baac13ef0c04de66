package reactive;

import java.util.concurrent.TimeUnit;

/**
 * A Single (RxJava's), with the app's runOn/resultOn.
 */
public class Single<T> extends vm.s_2<T> implements SingleSource<T> {
    public Single(io.reactivex.SingleSource<T> source) {
        super(source);
    }

    public static <T> Single<T> just(T item) {
        return new Single<>(io.reactivex.Single.just(item));
    }

    public static Single<Long> timer(long delay, TimeUnit unit) {
        return new Single<>(io.reactivex.Single.timer(delay, unit));
    }
}
