// Adapter: hands on to the real RxJava 2 (io.reactivex.Single) under the name the code uses: a Single that
// subscribes to a wrapped source, so real operators chain on it. The minified operator names return vm.s_2.
package vm;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import ym.c_2;

public class Single<T> extends io.reactivex.Single<T> implements w_2<T> {
    private final io.reactivex.SingleSource<T> source;

    public Single(io.reactivex.SingleSource<T> source) { this.source = source; }

    @Override protected void subscribeActual(SingleObserver<? super T> observer) { source.subscribe(observer); }

    public static <T> s_2<T> wrap(io.reactivex.SingleSource<T> s) { return s instanceof s_2 ? (s_2<T>) s : new s_2<>(s); }

    // statics
    public static <T> s_2<T> just(T item) { return wrap(io.reactivex.Single.just(item)); }
    public static <T> s_2<T> t(T item) { return just(item); }
    public static <T> s_2<T> g(v_2<T> source) { return wrap(io.reactivex.Single.create(source)); }
    public static <T> s_2<T> r(Callable<? extends T> callable) { return wrap(io.reactivex.Single.fromCallable(callable)); }
    public static <T> s_2<T> h(Callable<? extends io.reactivex.SingleSource<? extends T>> supplier) { return wrap(io.reactivex.Single.defer(supplier)); }
    public static <T> s_2<T> s(io.reactivex.ObservableSource<? extends T> observable) { return wrap(io.reactivex.Single.fromObservable(observable)); }

    // operators
    public final <R> s_2<R> u(Function<? super T, ? extends R> mapper) { return wrap(map(mapper)); }
    public final <R> s_2<R> o(Function<? super T, ? extends io.reactivex.SingleSource<? extends R>> mapper) { return wrap(flatMap(mapper)); }
    public final s_2<T> D(Scheduler scheduler) { return wrap(subscribeOn(scheduler)); }
    public final s_2<T> v(Scheduler scheduler) { return wrap(observeOn(scheduler)); }
    public final s_2<T> x(T value) { return wrap(onErrorReturnItem(value)); }
    public final s_2<T> w(Function<Throwable, ? extends T> resumeFunction) { return wrap(onErrorReturn(resumeFunction)); }

    public final s_2<T> l(Consumer<? super T> onSuccess) { return wrap(doOnSuccess(onSuccess)); }
    public final s_2<T> runOn(Scheduler scheduler) { return D(scheduler); }
    public final s_2<T> resultOn(Scheduler scheduler) { return v(scheduler); }
    public final s_2<T> i(io.reactivex.functions.Action onFinally) { return wrap(doFinally(onFinally)); }
    public final s_2<T> j(io.reactivex.functions.Action onDispose) { return wrap(doOnDispose(onDispose)); }
    public final s_2<T> k(Consumer<? super Throwable> onError) { return wrap(doOnError(onError)); }
    public final s_2<T> E(long timeout, TimeUnit unit) { return wrap(timeout(timeout, unit)); }
    public final c_2 y() { return c_2.of(subscribe()); }
    public final c_2 A(Consumer<? super T> onSuccess) { return c_2.of(subscribe(onSuccess)); }
    public final c_2 B(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) { return c_2.of(subscribe(onSuccess, onError)); }
    public final c_2 z(io.reactivex.functions.BiConsumer<? super T, ? super Throwable> onCallback) { return c_2.of(subscribe(onCallback)); }
    public final <R> m_2<R> q(Function<? super T, ? extends io.reactivex.ObservableSource<? extends R>> mapper) { return Observable.wrap(flatMapObservable(mapper)); }
    public final b_2 p(Function<? super T, ? extends io.reactivex.CompletableSource> mapper) { return Completable.wrap(flatMapCompletable(mapper)); }
    public final m_2<T> I() { return Observable.wrap(toObservable()); }
}
