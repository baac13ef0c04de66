package presenter;

/**
 * A view that a presenter attaches to.
 */
public interface LifecycleView {
}
