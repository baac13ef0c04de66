package async;

/**
 * Error consumers for subscriptions, see rx.ErrorHandlers.
 */
public final class ErrorActions extends rx.ErrorHandlers {
    private ErrorActions() {}
}
