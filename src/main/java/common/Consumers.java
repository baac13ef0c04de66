package common;

/**
 * Error consumers for subscriptions, see rx.ErrorHandlers.
 */
public final class Consumers extends rx.ErrorHandlers {
    private Consumers() {}
}
