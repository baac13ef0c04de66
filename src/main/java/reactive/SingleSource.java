package reactive;

/**
 * A source of one value, as RxJava's SingleSource.
 */
public interface SingleSource<T> extends vm.SingleSource<T> {
}
