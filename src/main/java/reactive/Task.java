package reactive;

/**
 * A Single (RxJava's) that is a TaskSource.
 */
public class Task<T> extends vm.s_2<T> implements TaskSource<T> {
    public Task(io.reactivex.SingleSource<T> source) {
        super(source);
    }

    public static <T> Task<T> just(T item) {
        return new Task<>(io.reactivex.Single.just(item));
    }
}
