package scheduler;

import io.reactivex.Scheduler;

/**
 * The main-thread scheduler, see rx.Schedulers.
 */
public final class MainScheduler extends rx.Schedulers {
    private MainScheduler() {}

    public static Scheduler get() {
        return mainThread();
    }
}
