package contracts;

/**
 * Presenter factory; bound as the Presenter.
 */
public interface PresenterFactoryContract extends Presenter {
}
