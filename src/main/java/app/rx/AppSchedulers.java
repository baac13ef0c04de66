package app.rx;

import io.reactivex.Scheduler;

/**
 * The app's schedulers, see rx.Schedulers.
 */
public final class AppSchedulers extends rx.Schedulers {
    private AppSchedulers() {}

    public static Scheduler getBackgroundScheduler() {
        return background();
    }

    public static Scheduler getMainThreadScheduler() {
        return mainThread();
    }
}
