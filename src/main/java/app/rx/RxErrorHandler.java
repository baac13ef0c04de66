package app.rx;

/**
 * Error consumers for subscriptions, see rx.ErrorHandlers.
 */
public final class RxErrorHandler extends rx.ErrorHandlers {
    private RxErrorHandler() {}
}
