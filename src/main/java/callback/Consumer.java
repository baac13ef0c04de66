package callback;

/**
 * A subscriber callback (RxJava's Consumer) implemented by onResult().
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
    void onResult(T result);

    @Override
    default void accept(T result) {
        onResult(result);
    }
}
