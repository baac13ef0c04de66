package contracts;

/**
 * Presenter bound by app/inject.
 */
public interface Presenter {
}
