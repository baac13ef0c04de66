package a9;

import io.reactivex.functions.Consumer;

/**
 * The default error consumer, see rx.ErrorHandlers.
 */
public final class c_2 {
    private c_2() {}

    public static Consumer<Throwable> a() {
        return rx.ErrorHandlers.defaultHandler();
    }
}
