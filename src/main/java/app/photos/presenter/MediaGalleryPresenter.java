/*
 * Drives the tour gallery screen through an attached GalleryView. checkSession validates the
 * session via the app component's session manager; on a valid result it turns loading on and
 * refreshes tours from the API client through a TourRepository, then clears loading whether the
 * refresh succeeds or fails. loadTours reads the current user's listings from the local Database
 * and maps each one to an Item with two actions. The primary action fills the thumbnail URL
 * template and opens it; the secondary one updates AppState and refreshes the app. Each
 * asynchronous task is handed to the inherited destroyOnDetach, and every view call casts the
 * inherited view field to GalleryView.
 */
package app.photos.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import presenter.LifecycleView;
import presenter.ResettablePresenter;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import com.cysatro.vrsitetour.application.App;

import app.callback.SessionSource;
import app.callback.TourSource;
import app.list.Item;
import app.navigation.DeeplinkNavigation;
import app.view.TourRepository;

import rxutil.ErrorHandlers;
import rxutil.Schedulers;

import session.SessionResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.image.dao.AppState;
import app.image.dao.Listing;
import app.image.dao.UserProfile2;

import ym.c_2;

public class MediaGalleryPresenter extends ResettablePresenter implements GalleryPresenter {
    private final SessionSource sessionSource;
    private final TourSource tourSource;

    MediaGalleryPresenter(TourSource tourSource, SessionSource sessionSource) {
        this.tourSource = tourSource;
        this.sessionSource = sessionSource;
    }

    /**
     * Builds a new TourRepository on each call and refreshes tours for the session's account with
     * the view's current token, so a view must be attached when this runs.
     */
    private void fetchTours(SessionResult result) {
        TourRepository repository = new TourRepository(App.getInstance().getComponent().getApiClient());
        String token = ((GalleryView) this.view).getSessionToken();

        c_2 task = repository
                .refreshTours(result.getAccount(), token)
                .l(Schedulers.io())
                .h(Schedulers.mainThread())
                .j(
                        this::onFetchSucceeded,
                        ErrorHandlers.handle(this::onFetchFailed)
                );

        // Handing the task to destroyOnDetach ties the refresh to the view's attachment rather
        // than letting it outlive the screen.
        destroyOnDetach.e(task);
    }

    /**
     * Both refresh outcomes reset loading the same way, so the spinner clears even when the
     * refresh fails; the null check covers a view detached before the callback arrives.
     */
    private void onFetchSucceeded() {
        if (this.view != null) {
            ((GalleryView) this.view).setLoading(false);
            ((GalleryView) this.view).hideLoading();
        }
    }

    private void onFetchFailed() {
        if (this.view != null) {
            ((GalleryView) this.view).setLoading(false);
            ((GalleryView) this.view).hideLoading();
        }
    }

    private void onToursLoaded(DeeplinkNavigation deeplinkNavigation, List list) {
        buildItems(list, deeplinkNavigation);
    }

    /**
     * Called when session validation completes; it uses the view without a null check, so it
     * assumes the view is still attached.
     */
    private void onSessionChecked(SessionResult result) {
        if (result.isValid()) {
            ((GalleryView) this.view).setLoading(true);
            fetchTours(result);
        } else {
            ((GalleryView) this.view).setLoading(false);
        }
    }

    private void onSessionCheckFailed() {
        ((GalleryView) this.view).setLoading(false);
    }

    private void openItem(Listing listing, DeeplinkNavigation deeplinkNavigation) {
        openTour(listing, deeplinkNavigation);
    }

    private void onItemAction(Listing listing) {
        trackItemView(listing);
    }

    /**
     * Opens the URL built from the listing's thumbnail template. A null thumbnail opens a null URL
     * and leaves AppState's last query unchanged.
     */
    private void openTour(Listing listing, DeeplinkNavigation deeplinkNavigation) {
        String replace;
        if (this.view == null) {
            return;
        }
        String thumbnail = listing.getThumbnail();
        if (thumbnail != null) {
            // Fill the URL template placeholders with the listing's values
            replace = thumbnail.replace("%1%", listing.getEdition()).replace("%2%", listing.getPublisher());
            AppState.getInstance().setLastQuery(replace + "?photography");
        } else {
            replace = null;
        }
        AppState.updateListing(listing);
        ((GalleryView) this.view).openUrl(replace, deeplinkNavigation);
    }

    /**
     * Maps listings in input order: format becomes the title, title the label, publisher the
     * subtitle, and coverUrl the image. An empty list still calls showItems, with an empty list.
     */
    private void buildItems(List list, DeeplinkNavigation deeplinkNavigation) {
        if (this.view == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Listing listing = (Listing) it.next();
            // Each lambda captures its own loop listing, so every item acts on its own listing
            // rather than on the last one.
            Runnable runnable = () -> openItem(listing, deeplinkNavigation);
            arrayList.add(new Item.Builder().setTitle(listing.getFormat()).setLabel(listing.getTitle()).setSubtitle(listing.getPublisher()).setRoute(deeplinkNavigation).setSortOrder(-16777216).setImageUrl(listing.getCoverUrl()).setAction(runnable).setSecondaryAction(() -> onItemAction(listing)).build());
        }
        ((GalleryView) this.view).showItems(arrayList);
    }

    @Override
    public void checkSession() {
        c_2 task = App.getInstance().getComponent().getSessionManager().validateSession().D(Schedulers.io()).v(Schedulers.mainThread()).B(
                result -> onSessionChecked(result),
                ErrorHandlers.handle(this::onSessionCheckFailed)
        );
        this.destroyOnDetach.e(task);
    }

    @Override
    public void loadTours(Context context, final DeeplinkNavigation deeplinkNavigation) {
        // Returns before touching the database when no view is attached. Otherwise the lookup runs
        // synchronously on the calling thread.
        if (this.view == null) {
            return;
        }
        Database database = Database.getInstance(context);
        // The current user comes from the DAO returned by getWeatherDao, and that user's username
        // selects the listings to show.
        UserProfile2 profile = database.getWeatherDao().getCurrentUser();

        onToursLoaded(deeplinkNavigation, database.getImageDao()
                .getListingsByUsername(profile.getUsername()));
    }

    @Override
    public void attach(LifecycleView lifecycleView) {
        // Casts to GalleryView, so attaching any other LifecycleView throws ClassCastException.
        attachTourView((GalleryView) lifecycleView);
    }

    public void attachTourView(GalleryView galleryView) {
        super.attach(galleryView);
    }

    /**
     * The secondary item action. It skips all work when no view is attached or the view reports
     * itself detached.
     */
    public void trackItemView(Listing listing) {
        String replace;
        if (this.view == null || ((GalleryView) this.view).isViewDetached()) {
            return;
        }
        AppState.updateListing(listing);
        String thumbnail = listing.getThumbnail();
        if (thumbnail != null) {
            // Fills the template the same way as openTour and stores the result plus
            // "?photography" as AppState's last query.
            replace = thumbnail.replace("%1%", listing.getEdition()).replace("%2%", listing.getPublisher());
            AppState.getInstance().setLastQuery(replace + "?photography");
        } else {
            replace = null;
        }
        AppState.updateListing(listing);
        // Refreshes the app before telling the view that its data changed.
        App.getInstance().refresh();
        ((GalleryView) this.view).notifyDataChanged();
    }
}
