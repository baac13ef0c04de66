/*
 * Presenter that runs client searches and saves the chosen listing before the floor list opens. A
 * search stores its observable, subscribes on the io scheduler and delivers results on the main
 * thread, toggling the view's loading dialog. The stored observable is replayed whenever the view
 * resumes. selectClient and fetchClientDetails both save the listing by title in the local
 * database, record a thumbnail query in AppState and update AppState's listing, then move the view
 * on. Subscriptions go into compositeDisposable, and each callback returns early once the view is
 * null.
 */
package com.cysatro.vrsitetour.activities.ec_user_search;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.util.List;

import app.callback.Handler2;
import app.image.dao.AppState;
import app.image.dao.Listing;
import disposables.Disposable;
import functions.Consumer;
import interactors.ClientSearchInteractor;
import presenter.LifecycleView;
import presenter.ResettablePresenter;
import rx.ErrorConsumer;
import rx.RxSchedulers;
import vm.s_2;

public class SearchPresenterImpl extends ResettablePresenter implements SearchPresenter {
	private final ClientSearchInteractor searchComponent;
	/**
	 * Holds the last search so restoreSearch can resubscribe after a resume; it is cleared when
	 * the search fails.
	 */
	private s_2 searchObservable;
	private final Handler2 clientRepository;

	SearchPresenterImpl(ClientSearchInteractor component, Handler2 clientRepository) {
		this.searchComponent = component;
		this.clientRepository = clientRepository;
	}

	public void restoreSearch(SearchView2 view) {
		super.resume(view);
		if (searchObservable != null){
			executeSearch(searchObservable);
		}
	}

	@Override
	public void resume(LifecycleView view) {
		restoreSearch((SearchView2)view);
	}

	public void search(String searchkey) {
		// Without a view nothing is searched, and the previous observable stays in place.
		if (view == null) return;
		searchObservable = searchComponent.searchClients(searchkey).observe();
		executeSearch(searchObservable);
	}

	private void executeSearch(s_2 searchObserve) {
		((SearchView2)view).setSearchLoading(true);
		Disposable disposable = searchObserve.D(RxSchedulers.io()).v(RxSchedulers.mainThread()).B(new Consumer<List>() {
			@Override
			public void accept(List results) {
				if (view == null) return;
				((SearchView2)view).setSearchLoading(false);
				((SearchView2)view).showSearchResults(results);
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {
				// Clearing this before the view check keeps a failed search from being replayed on
				// the next resume, even when the view is gone.
				setSearchObservable(SearchPresenterImpl.this, null);
				if (view == null) return;
				((SearchView2)view).setSearchLoading(false);
			}
		});
		compositeDisposable.e(disposable);
	}

	/**
	 * Static setter used from the anonymous error consumer.
	 */
	static void setSearchObservable(SearchPresenterImpl thiz, s_2 observable) {
		thiz.searchObservable = observable;
	}

	@Override
	public void selectClient(Listing item) {
		if (view == null) return;
		Database database = Database.getInstance(App.getInstance().getAppComponent().getContext());
		// Stamps the listing with the current user's username through setDimensions.
		item.setDimensions(database.getWeatherDao().getCurrentUser().getUsername());

		// Update the stored entry if it exists, otherwise insert it
		if (database.getImageDao().countByTitle(item.getTitle()) != 0) {
			Listing queryListing = database.getImageDao().findByTitle(item.getTitle());
			// The count comes from the stored row, so the update keeps the saved value instead of
			// the search result's.
			item.setCount(queryListing.getCount());
			item.setPages(queryListing.getImagesUpdatedAt()); // the server's sync point stays with its row
			database.getImageDao().update(item);
		} else {
			database.getImageDao().insert(item);
		}

		String thumbnail = item.getThumbnail();
		if (thumbnail != null) {
			// Fills the template: with "base/%1%/%2%", edition "E1" and publisher "P1", the stored
			// query becomes "base/E1/P1?photography".
			thumbnail = thumbnail.replace("%1%", item.getEdition());
			thumbnail = thumbnail.replace("%2%", item.getPublisher());
			AppState.getInstance().setLastQuery(thumbnail + "?photography");
		}

		// Re-reads the row so AppState holds the stored copy rather than the in-memory search
		// result.
		AppState.updateListing(database.getImageDao().findByTitle(item.getTitle()));
		((SearchView2)view).openClientFloorList();
	}

	@Override
	public void fetchClientDetails(Listing listing) {
		if (view == null) return;
		Consumer listingConsumer = new Consumer<Listing>() {
			@Override
			public void accept(Listing listing) {
				if (view == null || listing == null) return;
				String thumbnail = listing.getThumbnail();
				if (thumbnail != null) {
					thumbnail = thumbnail.replace("%1%", listing.getEdition());
					thumbnail = thumbnail.replace("%2%", listing.getPublisher());
					AppState.getInstance().setLastQuery(thumbnail + "?photography");
				}
				// As in selectClient, the held listing has the stored row's local id, which keys the
				// server's rows and folders (and, through updateListing, the row's sync point).
				Database database = Database.getInstance(App.getInstance().getAppComponent().getContext());
				// Unlike selectClient, an existing row is left unchanged here; only its count is
				// copied back onto the fetched listing.
				if (database.getImageDao().countByTitle(listing.getTitle()) == 0) database.getImageDao().insert(listing);
				listing.setCount(database.getImageDao().findByTitle(listing.getTitle()).getCount());
				AppState.updateListing(listing);
				((SearchView2)view).requestLocationPermission();
			}
		};
		// Errors go to a generic ErrorConsumer, so this presenter makes no view call when the
		// fetch fails.
		Disposable disposable = clientRepository.handle(listing).D(RxSchedulers.io()).v(RxSchedulers.mainThread()).B(listingConsumer, ErrorConsumer.create());
		compositeDisposable.e(disposable);
	}
}
