/*
 * Lists the screen operations a floor plan presenter calls on its view, extending LifecycleView so
 * the view can be attached and resumed. They cover map and marker control, image and panorama
 * display, downloads and file caching, many visibility and enable toggles for toolbar, menu,
 * header and footer, and queries such as the map center, an item's location and bounds checks. The
 * presenters in this package reach it by casting their stored LifecycleView.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import androidx.appcompat.app.AppCompatActivity;

import media.BatteryInfo;

import com.google.android.gms.maps.model.LatLng;

import app.capture.CameraMode;
import app.capture.CaptureType;
import app.capture.DeviceType;
import app.capture.IndicatorStyle;

import api.parsers.TimelapseApi;

import dao.ImageEntry;
import app.image.dao.Marker;
import dao.MarkerDetails;

import session.VrIntervalParams;

import java.io.File;
import java.io.InputStream;

import presenter.LifecycleView;

public interface FloorPlanView extends LifecycleView {

	/**
	 * Presenters pass null to blank the image, or a BatteryInfo whose data holds the picture bytes
	 * once a picture is available.
	 */
	void showImage(BatteryInfo data);

	void showSpinner();

	void showItemInfo(FloorPlanMarker data);

	/**
	 * CameraMarkerPresenter.onMarkerMoved drops any position for which this returns false.
	 */
	boolean isWithinBounds(LatLng position);

	void selectMarker(FloorPlanMarker selectedItem);

	void setPlaceListener(CaptureType type);

	void showNotice(boolean indicator, String message);

	void showNextItem(FloorPlanMarker data);

	void setProgress(Integer percent);

	void showScene(CameraMode data);

	/**
	 * The camera marker presenter calls this both while setting up and on every selection with a
	 * current marker.
	 */
	void clearMarkers();

	void setPageIndex(int index);

	void setLoading(boolean loading);

	void resetCache();

	void setRefreshing(boolean refreshing);

	void startDownload(FloorPlanMarker data, TimelapseApi source);

	void setSwitchEnabled(boolean enabled);

	void showPlaceholder();

	void showThumbnail(FloorPlanMarker data);

	void setZoomEnabled(boolean enabled);

	void cacheFiles(FloorPlanMarker data, File file, File animatedFile);

	CharSequence getTitle();

	File getCacheFile();

	void showReady();

	void dismissDialog();

	void setProgressVisible(boolean visible);

	/**
	 * PanoramaDownloadPresenter calls this after saving a picture, passing the saved file, its
	 * interval settings and the newest ImageEntry.
	 */
	void downloadImage(FloorPlanMarker data, TimelapseApi source, File animatedFile, VrIntervalParams animatedResult, ImageEntry image);

	void setMarkerActive(FloorPlanMarker data, boolean active);

	boolean isReady();

	/**
	 * Target of CameraMarkerPresenter.moveMarkerTo, which only forwards new in-bounds positions.
	 */
	void setMarkerPosition(FloorPlanMarker data, LatLng position);

	void showAnnotation(FloorPlanMarker data);

	AppCompatActivity getDialog();

	void startViewer(FloorPlanMarker data, TimelapseApi source, VrIntervalParams animatedResult);

	void openSettings();

	LatLng getMapCenter();

	/**
	 * CameraMarkerPresenter calls it with false and null in both setupView and hideActions.
	 */
	void setMarkerState(boolean active, LatLng position);

	void shareImage(FloorPlanMarker data, TimelapseApi source, String caption);

	void setToolbarVisible(boolean visible);

	void setCompassEnabled(boolean enabled);

	void setTouchEnabled(boolean enabled);

	void setActionsEnabled(boolean enabled);

	void refreshMarkers();

	/**
	 * Reset to 0 when the download screen is prepared, then given CommandResponse.getIndex after
	 * each successful fetch.
	 */
	void setStepCount(int stepCount);

	void setAutoRotate(boolean enabled);

	void setFabVisible(boolean visible);

	double[] getCameraPosition();

	void openPanorama(FloorPlanMarker data, File animatedFile, DeviceType datasource);

	void setGestureEnabled(boolean enabled);

	void setFullscreen(boolean visible);

	void setSearchVisible(boolean visible);

	void highlightItem(FloorPlanMarker data);

	void showDataType(FloorPlanMarker data, DeviceType datasource);

	void resetView();

	double[] toScreenCoords(LatLng position);

	void showItemMarker(FloorPlanMarker data);

	void setMarker(MarkerDetails data);

	void setLoadingState(boolean loading, boolean text);

	boolean isFinished();

	void setRotationEnabled(boolean enabled);

	boolean isInteractive();

	void setTitleVisible(boolean visible);

	void setViewportSize(int width, int height);

	void setArrowVisible(boolean visible);

	void setHintText(String text);

	/**
	 * ThetaViewerPresenter passes null for the listener when it opens the gallery.
	 */
	void openGallery(FloorPlanMarker data, TimelapseApi source, CameraConnectPresenter.ShootMode listener);

	void setMapVisible(boolean visible);

	void clearSelection();

	void setLabelVisible(boolean visible);

	void showTitleAndSubtitle(String title, String subtitle);

	void setPaused(boolean enabled);

	void setNavVisible(boolean visible);

	void setTourName(String name);

	void setBackVisible(boolean visible);

	void reloadData();

	void setSwipeEnabled(boolean enabled);

	void setButtons(boolean positive, boolean negative);

	void finish();

	void setCenter(double latitude, double longitude);

	void setOverlayVisible(boolean visible);

	void setItemSelected(FloorPlanMarker data, boolean selected);

	void setMarkersEnabled(boolean enabled);

	void showText(String message);

	void hideProgress();

	void setScrollEnabled(boolean enabled);

	void hideKeyboard();

	boolean isLoaded();

	void hideInfo();

	void loadStream(FloorPlanMarker data, DeviceType type, InputStream stream);

	void showLoading();

	/**
	 * ThetaViewerPresenter passes the count of image entries plus floors;
	 * PanoramaDownloadPresenter always passes 1.
	 */
	void setItemCount(int count);

	void writeFiles(FloorPlanMarker data, File file, File animatedFile);

	void setTour(Marker tour);

	void setAnimating(boolean enabled);

	void loadEntry(FloorPlanMarker data, CameraConnectPresenter.ShootMode listener, DeviceType datasource);

	void hideMenu();

	void setBusy(boolean enabled);

	void setCurrentItem(FloorPlanMarker data);

	void displayImageStream(InputStream stream);

	void setLocked(boolean isValid);

	/**
	 * Presenters hide content in hideActions and show it again in pause.
	 */
	void setContentVisible(boolean visible);

	void setCloseVisible(boolean visible);

	void setDrawerOpen(boolean open);

	void showTutorial();

	void showScenes(CameraMode[] data, boolean remove);

	void setDimmed(boolean enabled);

	void setSubtitleText(String text);

	void showTitle(FloorPlanMarker data);

	void showFloorPlanImage(FloorPlanMarker data, TimelapseApi source);

	int getCurrentIndex();

	void resetZoom();

	/**
	 * ThetaViewerPresenter sets it to the last timelapse's formatted start-to-end time range.
	 */
	void setTitleText(String title);

	void showFirstItem(FloorPlanMarker data);

	void setMenuEnabled(boolean enabled);

	void openDetail(FloorPlanMarker data, CameraConnectPresenter.ShootMode listener);

	void setHeaderVisible(boolean visible);

	void setFooterVisible(boolean visible);

	void setSearchEnabled(boolean searchEnabled);

	void setLayer(IndicatorStyle style);

	void setAlertsVisible(boolean visible);

	/**
	 * Read both to record lastMarkerPosition and to get the candidate position in onMarkerMoved.
	 */
	LatLng getItemLocation(FloorPlanMarker marker);

	LatLng getMarkerPosition();

	void showMarker(FloorPlanMarker data, boolean searchActive);

	void showDetails(FloorPlanMarker data);

	void setHighlighted(boolean highlighted);

	void showViewer();

	void updateActions(boolean enabled, FloorPlanMarker data);

	void setLayers(app.image.dao.Measurement reading);
}
