// Adapter: hands on to the real RxJava 2 (io.reactivex.schedulers.Schedulers) under the name the code uses: c() is io(), b() from().
package sn;

import io.reactivex.Scheduler;
import java.util.concurrent.Executor;

public class Schedulers {
    protected Schedulers() {}

    public static Scheduler io() { return io.reactivex.schedulers.Schedulers.io(); }
    public static Scheduler c() { return io(); }
    public static Scheduler b(Executor executor) { return io.reactivex.schedulers.Schedulers.from(executor); }
}
