package rxutil;

/**
 * The app's schedulers, see rx.Schedulers.
 */
public final class Schedulers extends rx.Schedulers {
    private Schedulers() {}
}
