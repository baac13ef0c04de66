/*
 * Actions the search screen sends to its presenter: search, select a listing, and fetch listing
 * details.
 */
package com.cysatro.vrsitetour.activities.ec_user_search;

import app.image.dao.Listing;
import presenter.Presenter;

interface SearchPresenter extends Presenter {
	

	void selectClient(Listing item);

	void search(String string);

	void fetchClientDetails(Listing listing);
}
