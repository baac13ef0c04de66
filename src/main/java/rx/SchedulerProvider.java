package rx;

/**
 * The app's schedulers, see rx.Schedulers.
 */
public final class SchedulerProvider extends rx.Schedulers {
    private SchedulerProvider() {}
}
