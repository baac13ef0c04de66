package presenter;

/**
 * The view a presenter is attached to.
 */
public interface LifecycleView {
}
