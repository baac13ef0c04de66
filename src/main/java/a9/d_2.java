package a9;

import io.reactivex.Scheduler;

/**
 * The io scheduler, see rx.Schedulers.
 */
public final class d_2 {
    private d_2() {}

    public static Scheduler a() {
        return rx.Schedulers.io();
    }
}
