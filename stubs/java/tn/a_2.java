// Adapter: hands on to the real RxJava 2 (io.reactivex.subjects.PublishSubject, a final class, so wrapped) under its minified name: V() is create(), g() onNext.
package tn;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

public final class a_2<T> extends vm.m_2<T> implements Observer<T> {
    private final PublishSubject<T> subject;

    private a_2(PublishSubject<T> subject) { super(subject); this.subject = subject; }

    public static <T> a_2<T> V() { return new a_2<>(PublishSubject.create()); }

    public void g(T value) { onNext(value); }
    @Override public void onSubscribe(io.reactivex.disposables.Disposable d) { subject.onSubscribe(d); }
    @Override public void onNext(T value) { subject.onNext(value); }
    @Override public void onError(Throwable e) { subject.onError(e); }
    @Override public void onComplete() { subject.onComplete(); }
}
