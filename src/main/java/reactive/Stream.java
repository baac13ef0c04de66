package reactive;

/**
 * An Observable (RxJava's).
 */
public class Stream<T> extends vm.m_2<T> {
    public Stream(io.reactivex.ObservableSource<T> source) {
        super(source);
    }

    public static <T> Stream<T> fromIterable(Iterable<? extends T> items) {
        return new Stream<>(io.reactivex.Observable.fromIterable(items));
    }
}
