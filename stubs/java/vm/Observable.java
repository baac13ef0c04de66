// Adapter: hands on to the real RxJava 2 (io.reactivex.Observable) under the name the code uses: an Observable
// that subscribes to a wrapped source, so real operators chain on it. The minified operator names return vm.m_2.
package vm;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import ym.c_2;

public class Observable<T> extends io.reactivex.Observable<T> implements p_2<T> {
    private final io.reactivex.ObservableSource<T> source;

    public Observable(io.reactivex.ObservableSource<T> source) { this.source = source; }

    @Override protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }

    public static <T> m_2<T> wrap(io.reactivex.ObservableSource<T> s) { return s instanceof m_2 ? (m_2<T>) s : new m_2<>(s); }

    // statics
    public static <T> m_2<T> f(o_2<T> source) { return wrap(io.reactivex.Observable.create(source)); }
    public static m_2<Long> C(long period, TimeUnit unit) { return wrap(io.reactivex.Observable.interval(period, unit)); }
    public static m_2<Long> A(long initialDelay, long period, TimeUnit unit) { return wrap(io.reactivex.Observable.interval(initialDelay, period, unit)); }
    public static <T> m_2<T> z(org.reactivestreams.Publisher<? extends T> publisher) { return wrap(io.reactivex.Observable.fromPublisher(publisher)); }
    public static <T> m_2<T> D(T item) { return wrap(io.reactivex.Observable.just(item)); }
    public static <T> m_2<T> y(Iterable<? extends T> items) { return wrap(io.reactivex.Observable.fromIterable(items)); }
    public static <T> m_2<T> x(Callable<? extends T> callable) { return wrap(io.reactivex.Observable.fromCallable(callable)); }
    public static <T> m_2<T> h(Callable<? extends io.reactivex.ObservableSource<? extends T>> supplier) { return wrap(io.reactivex.Observable.defer(supplier)); }

    // operators
    public final <R> m_2<R> F(Function<? super T, ? extends R> mapper) { return wrap(map(mapper)); }
    public final <R> m_2<R> r(Function<? super T, ? extends io.reactivex.ObservableSource<? extends R>> mapper) { return wrap(flatMap(mapper)); }
    public final <R> m_2<R> c(Function<? super T, ? extends io.reactivex.ObservableSource<? extends R>> mapper) { return wrap(concatMap(mapper)); }
    public final m_2<T> n(Consumer<? super T> onNext) { return wrap(doOnNext(onNext)); }
    public final s_2<T> E() { return Single.wrap(lastOrError()); }
    public final m_2<T> q(Predicate<? super T> predicate) { return wrap(filter(predicate)); }
    public final m_2<T> R(Predicate<? super T> stopPredicate) { return wrap(takeUntil(stopPredicate)); }
    public final m_2<T> I(Function<? super Throwable, ? extends T> valueSupplier) { return wrap(onErrorReturn(valueSupplier)); }
    public final m_2<T> i(Action onFinally) { return wrap(doFinally(onFinally)); }
    public final s_2<java.util.List<T>> S() { return Single.wrap(toList()); }
    public final c_2 L(Consumer<? super T> onNext, Consumer<? super Throwable> onError) { return c_2.of(subscribe(onNext, onError)); }
    public final m_2<T> O(Scheduler scheduler) { return wrap(subscribeOn(scheduler)); }
    public final m_2<T> G(Scheduler scheduler) { return wrap(observeOn(scheduler)); }
    public final c_2 K(Consumer<? super T> onNext) { return c_2.of(subscribe(onNext)); }
}
