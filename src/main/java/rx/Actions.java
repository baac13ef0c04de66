package rx;

/**
 * Error consumers for subscriptions, see rx.ErrorHandlers.
 */
public final class Actions extends rx.ErrorHandlers {
    private Actions() {}
}
