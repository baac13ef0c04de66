/*
 * Callbacks the search presenters use to drive the screen: loading dialogs, results, credentials,
 * floor-list navigation and the step after details are fetched.
 */
package com.cysatro.vrsitetour.activities.ec_user_search;

import java.util.List;

import presenter.LifecycleView;

interface SearchView2 extends LifecycleView {
	void openClientFloorList();
	void showSearchResults(List results);
	void setServerLoading(boolean isLoading);
	void setSearchLoading(boolean isLoading);
	void onCredentialsLoaded(String dashboardApiKey, String deeplinkServerKey);
	void requestLocationPermission();
}
