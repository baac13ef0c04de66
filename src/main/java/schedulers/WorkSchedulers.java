package schedulers;

/**
 * The app's schedulers, see rx.Schedulers.
 */
public final class WorkSchedulers extends rx.Schedulers {
    private WorkSchedulers() {}
}
