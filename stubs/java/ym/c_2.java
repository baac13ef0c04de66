// Adapter: hands on to the real RxJava 2 (io.reactivex.disposables.Disposable) under its minified name; c() is dispose().
package ym;

public interface c_2 extends Disposable {
    default void c() { dispose(); }

    static c_2 of(io.reactivex.disposables.Disposable d) {
        if (d instanceof c_2) return (c_2) d;
        return new c_2() {
            @Override public void dispose() { d.dispose(); }
            @Override public boolean isDisposed() { return d.isDisposed(); }
        };
    }
}
