package presenter;

/**
 * The view a Presenter is attached to; each screen's view interface extends it.
 */
public interface LifecycleView {
}
