/*
 * Declares a single getter that returns a MediaGalleryPresenter.
 */
package app.data;

import app.photos.presenter.MediaGalleryPresenter;

public interface DataSource {
    MediaGalleryPresenter getTrackSource();
}
