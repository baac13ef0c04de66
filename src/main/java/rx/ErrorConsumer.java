package rx;

/**
 * Error consumers for subscriptions, see rx.ErrorHandlers.
 */
public final class ErrorConsumer extends rx.ErrorHandlers {
    private ErrorConsumer() {}
}
