/*
 * Dagger factory for MediaGalleryPresenter. Each get() call pulls a fresh TourSource and
 * SessionSource from its providers and builds a new presenter.
 */
package app.photos.presenter;

import app.callback.SessionSource;
import app.callback.TourSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourPresenterFactory implements Factory<MediaGalleryPresenter> {
    private final Provider<SessionSource> provideSessionServiceProvider;
    private final Provider<TourSource> tourRepositoryProvider;

    public TourPresenterFactory(Provider<TourSource> tourRepositoryProvider, Provider<SessionSource> provideSessionServiceProvider) {
        this.tourRepositoryProvider = tourRepositoryProvider;
        this.provideSessionServiceProvider = provideSessionServiceProvider;
    }

    public static TourPresenterFactory create(Provider<TourSource> tourRepositoryProvider, Provider<SessionSource> provideSessionServiceProvider) {
        return new TourPresenterFactory(tourRepositoryProvider, provideSessionServiceProvider);
    }

    /**
     * Builds a presenter without providers. Arguments go in tour-then-session order to match the
     * presenter's constructor.
     */
    public static MediaGalleryPresenter newInstance(TourSource tourSource, SessionSource sessionSource) {
        return new MediaGalleryPresenter(tourSource, sessionSource);
    }

    @Override
    public MediaGalleryPresenter get() {
        return newInstance(this.tourRepositoryProvider.get(), this.provideSessionServiceProvider.get());
    }
}
