package disposable;

/**
 * Holds a screen's subscriptions so that they are cleared or disposed together, see
 * ym.DisposableBag.
 */
public class SubscriptionBag extends ym.DisposableBag {
}
