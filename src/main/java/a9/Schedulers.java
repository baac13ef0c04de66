package a9;

import io.reactivex.Scheduler;

/**
 * The app's schedulers, see rx.Schedulers; b() is io and c() the main thread.
 */
public final class Schedulers extends rx.Schedulers {
    private Schedulers() {}

    public static Scheduler b() {
        return io();
    }

    public static Scheduler c() {
        return mainThread();
    }
}
