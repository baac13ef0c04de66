package app.injection;

import app.presenter.PresenterFactory;

/**
 * The injected side of presenter creation: the same createPresenter as PresenterFactory.
 */
public interface PresenterProvider extends PresenterFactory {
}
