// Adapter: hands on to the real RxJava 2 (io.reactivex.disposables.CompositeDisposable, a final class, so wrapped): e() is add, f() clear, c() dispose.
package ym;

public class CompositeDisposable implements c_2 {
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public boolean add(io.reactivex.disposables.Disposable d) { return disposables.add(d); }
    public boolean e(io.reactivex.disposables.Disposable d) { return add(d); }
    public void clear() { disposables.clear(); }
    public void f() { clear(); }
    @Override public void dispose() { disposables.dispose(); }
    @Override public boolean isDisposed() { return disposables.isDisposed(); }
}
