// Adapter: hands on to the real RxJava 2 (io.reactivex.schedulers.Schedulers) under its minified name.
package sn;

public final class a_2 extends Schedulers {
    private a_2() {}
}
