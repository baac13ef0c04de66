/*
 * View contract the gallery presenter drives: session token, loading state, item list,
 * data-changed notification and URL opening with a deeplink navigation.
 */
package app.photos.presenter;

import presenter.LifecycleView;

import java.util.List;

import app.navigation.DeeplinkNavigation;

public interface GalleryView extends LifecycleView {
    String getSessionToken();

    void hideLoading();

    boolean isViewDetached();

    void notifyDataChanged();

    void openUrl(String str, DeeplinkNavigation deeplinkNavigation);

    void setLoading(boolean z);

    void showItems(List list);
}
