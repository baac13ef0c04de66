/*
 * Presenter contract for the gallery screen: check the session, then load tours for a context and
 * deeplink navigation.
 */
package app.photos.presenter;

import android.content.Context;

import presenter.Presenter;

import app.navigation.DeeplinkNavigation;

public interface GalleryPresenter extends Presenter {

    void checkSession();

    void loadTours(Context context, DeeplinkNavigation deeplinkNavigation);
}
