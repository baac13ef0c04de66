package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Adapter: minified RxRoom (room-rxjava2). Its a/4 is the 4-argument createFlowable, which no served
 * room-rxjava2 has, so the Flowable is built here on the database's InvalidationTracker: it runs the
 * query once, then again each time one of the tables changes (in a transaction when asked).
 */
public final class f_2 {
    private f_2() {}

    public static <T> vm.f_2<T> a(final RoomDatabase db, final boolean inTransaction, final String[] tables,
            final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction ? db.getTransactionExecutor() : db.getQueryExecutor());
        final Maybe<T> query = Maybe.fromCallable(callable);
        return new vm.f_2<>(Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(Set<String> changed) {
                    if (!emitter.isCancelled()) emitter.onNext(Boolean.TRUE);
                }
            };
            db.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
            if (!emitter.isCancelled()) emitter.onNext(Boolean.TRUE);
        }, BackpressureStrategy.LATEST)
                .subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .flatMapMaybe(tick -> query));
    }
}
