// Adapter: hands on to the real RxAndroid 2 (io.reactivex.android.schedulers.AndroidSchedulers) under its minified name: a() is mainThread().
package xm;

import io.reactivex.Scheduler;

public final class a_2 {
    private a_2() {}

    public static Scheduler a() { return io.reactivex.android.schedulers.AndroidSchedulers.mainThread(); }
}
