package rx;

/**
 * Error consumers for subscriptions, see rx.ErrorHandlers.
 */
public final class ErrorHandler extends rx.ErrorHandlers {
    private ErrorHandler() {}
}
