/*
 * Presenter operations to load from a URL and to clear the loading state.
 */
package app.tour.presenter;

import presenter.Presenter;

public interface TourContract extends Presenter {
    void loadTour(String url);
    void hideLoading();
}
