package rx;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error consumers for subscriptions: each logs the error, and those built from a Runnable then
 * run it on the thread the error arrives on. The other error-handler helpers (ErrorHandler,
 * Actions, ErrorActions, Errors, Consumers ...) are this class under the names their callers use.
 */
public class ErrorHandlers {
    private static final String TAG = "ErrorHandlers";

    protected ErrorHandlers() {}

    public static Consumer<Throwable> onErrorRun(Runnable action) {
        return error -> {
            Log.w(TAG, "subscription failed", error);
            action.run();
        };
    }

    public static Consumer<Throwable> defaultHandler() {
        return error -> Log.w(TAG, "subscription failed", error);
    }

    public static Consumer<Throwable> ignore() {
        return error -> { };
    }

    public static Consumer<Throwable> of(Runnable action) { return onErrorRun(action); }

    public static Consumer<Throwable> wrap(Runnable action) { return onErrorRun(action); }

    public static Consumer<Throwable> handle(Runnable action) { return onErrorRun(action); }

    public static Consumer<Throwable> fromRunnable(Runnable action) { return onErrorRun(action); }

    public static Consumer<Throwable> fromAction(Runnable action) { return onErrorRun(action); }

    public static Consumer<Throwable> onError(Runnable action) { return onErrorRun(action); }

    public static Consumer<Throwable> runOnError(Runnable action) { return onErrorRun(action); }

    public static Consumer<Throwable> errorHandler(Runnable action) { return onErrorRun(action); }

    public static Consumer<Throwable> consumer() { return defaultHandler(); }

    public static Consumer<Throwable> create() { return defaultHandler(); }

    public static Consumer<Throwable> handler() { return defaultHandler(); }
}
