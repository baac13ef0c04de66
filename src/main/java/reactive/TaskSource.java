package reactive;

/**
 * A source of one value, as RxJava's SingleSource.
 */
public interface TaskSource<T> extends vm.SingleSource<T> {
}
