package mainthread;

/**
 * The app's schedulers, see rx.Schedulers.
 */
public final class MainSchedulers extends rx.Schedulers {
    private MainSchedulers() {}
}
