package rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The app's schedulers: blocking work on io, results on the main thread. The other scheduler
 * helpers (RxSchedulers, SchedulerProvider, AppSchedulers, WorkSchedulers ...) are this class.
 */
public class Schedulers {
    protected Schedulers() {}

    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public static Scheduler background() {
        return io();
    }

    public static Scheduler computation() {
        return io.reactivex.schedulers.Schedulers.computation();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler ui() {
        return mainThread();
    }
}
