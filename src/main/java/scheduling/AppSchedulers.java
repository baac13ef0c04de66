package scheduling;

/**
 * The app's schedulers, see rx.Schedulers. The getters serve the RxJava 3 chains of the Kotlin
 * screens.
 */
public final class AppSchedulers extends rx.Schedulers {
    private AppSchedulers() {}

    public static io.reactivex.rxjava3.core.Scheduler getIoScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

    public static io.reactivex.rxjava3.core.Scheduler getMainScheduler() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }
}
