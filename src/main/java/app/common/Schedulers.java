package app.common;

import io.reactivex.Scheduler;

/**
 * The app's schedulers, see rx.Schedulers; a() is io.
 */
public final class Schedulers extends rx.Schedulers {
    private Schedulers() {}

    public static Scheduler a() {
        return io();
    }
}
