package rx;

/**
 * The app's schedulers, see rx.Schedulers.
 */
public final class RxSchedulers extends rx.Schedulers {
    private RxSchedulers() {}
}
