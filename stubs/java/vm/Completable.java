// Adapter: hands on to the real RxJava 2 (io.reactivex.Completable) under the name the code uses: a Completable
// that subscribes to a wrapped source, so real operators chain on it. The minified operator names return vm.b_2.
package vm;

import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import java.util.concurrent.TimeUnit;

public class Completable extends io.reactivex.Completable implements CompletableSource {
    private final io.reactivex.CompletableSource source;

    public Completable(io.reactivex.CompletableSource source) { this.source = source; }

    @Override protected void subscribeActual(CompletableObserver observer) { source.subscribe(observer); }

    public static b_2 wrap(io.reactivex.CompletableSource s) { return s instanceof b_2 ? (b_2) s : new b_2(s); }

    // statics
    public static b_2 c() { return wrap(io.reactivex.Completable.complete()); }
    public static b_2 f(Throwable error) { return wrap(io.reactivex.Completable.error(error)); }
    public static b_2 m(long delay, TimeUnit unit) { return wrap(io.reactivex.Completable.timer(delay, unit)); }
    public static <T> b_2 g(io.reactivex.SingleSource<T> single) { return wrap(io.reactivex.Completable.fromSingle(single)); }

    // operators
    public final b_2 l(Scheduler scheduler) { return wrap(subscribeOn(scheduler)); }
    public final ym.c_2 j(io.reactivex.functions.Action onComplete, io.reactivex.functions.Consumer<? super Throwable> onError) { return ym.c_2.of(subscribe(onComplete, onError)); }
    public final b_2 h(Scheduler scheduler) { return wrap(observeOn(scheduler)); }
    public final <T> s_2<T> b(io.reactivex.SingleSource<T> next) { return Single.wrap(andThen(next)); }
}
