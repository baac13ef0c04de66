// Adapter: hands on to the real RxJava 2 (io.reactivex.disposables.Disposable) under a truncated package name.
package disposables;

public interface Disposable extends ym.Disposable {
}
