/*
 * Declares the presenter-side operations of the floor plan screen on top of Presenter: marker
 * selection and creation, item and search handling, spinner, dialog, help and welcome display,
 * autoplay, moving to the next or previous item, and moving the map to a latitude and longitude.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.CameraMode;

import app.mapicons.MapIcon;

import com.google.android.gms.maps.model.LatLng;

import presenter.Presenter;

interface FloorPlanBaseView extends Presenter {

	void showNotice(String text, boolean toast);

	void setTimeRange(long from, long to);

	void showRetry();

	void hideRetry();

	void selectMarker(FloorPlanMarker marker);

	void clearItems();

	void addMarker(String id, LatLng position, String title, MapIcon icon);

	void resetViews();

	void showDialog();

	void showFloorPlan(FloorPlanMarker markerItem);

	void resetSearch();

	void hideDialog();

	void showWelcome();

	void showSettingsMenu();

	void showEmpty();

	FloorPlanMarker getCurrentItem();

	void startAutoplay();

	void refreshList();

	void stopAutoplay();

	void hideHelp();

	void hideEditor();

	void showSearch();

	void hideSpinner();

	boolean isSearchActive();

	void showSpinner();

	void clearSearch();

	void reloadItems();

	void moveTo(double latitude, double longitude);

	void showTourScene(CameraMode filter);

	void showNext();

	void showPrevious();

	void showHelp();
}
