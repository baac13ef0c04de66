package reactive;

import java.util.concurrent.TimeUnit;

/**
 * A Completable (RxJava's).
 */
public class Completable extends vm.b_2 {
    public Completable(io.reactivex.CompletableSource source) {
        super(source);
    }

    public static Completable timer(long delay, TimeUnit unit) {
        return new Completable(io.reactivex.Completable.timer(delay, unit));
    }
}
