package rxutils;

/**
 * Error consumers for subscriptions, see rx.ErrorHandlers.
 */
public final class Errors extends rx.ErrorHandlers {
    private Errors() {}
}
