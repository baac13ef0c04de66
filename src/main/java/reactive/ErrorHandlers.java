package reactive;

/**
 * Error consumers for subscriptions, see rx.ErrorHandlers.
 */
public final class ErrorHandlers extends rx.ErrorHandlers {
    private ErrorHandlers() {}
}
