// Adapter: hands on to the real RxJava 2 (io.reactivex.Flowable) under its minified name: a Flowable that
// subscribes to a wrapped publisher, so real operators chain on it.
package vm;

import org.reactivestreams.Subscriber;

public class f_2<T> extends io.reactivex.Flowable<T> {
    private final org.reactivestreams.Publisher<T> source;

    public f_2(org.reactivestreams.Publisher<T> source) { this.source = source; }

    @Override protected void subscribeActual(Subscriber<? super T> subscriber) { source.subscribe(subscriber); }
}
