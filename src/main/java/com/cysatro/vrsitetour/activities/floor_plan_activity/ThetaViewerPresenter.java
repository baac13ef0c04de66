/*
 * Loads and shows the latest image of one scene. hideActions resets the screen and calls
 * loadPanoramaData, which looks up a catalog snapshot for siteId. A valid snapshot feeds
 * createTimelapse; onFilesLoaded keeps the entries whose scene id matches sceneId and fetches that
 * scene's floors; and loadImages shows the last remaining entry through fetchCommand or, with no
 * entries, the first floor's image file. lastResult keeps the timelapse state so showSpinner can
 * title the view with its time range. startAutoplay, and showDialog after a true stopCapture
 * result, open the gallery. Each subscription joins disposables, and each error handler calls
 * resetView.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import threading.ErrorHandlers;

import threading.Schedulers;

import api.parsers.TimelapseApi;

import app.capture.DeviceType;

import app.catalog.CatalogSnapshot;

import app.core.DateUtils;

import app.image.dao.Floor;

import dao.ImageEntry;

import app.remote.IdLookup;

import app.util2.TextUtils2;

import media.BatteryInfo;

import camera.CommandResponse;

import entities.CameraState;

import presenter.LifecycleView;

import tours.TourRepository;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class ThetaViewerPresenter extends FloorPlanPresenter {

	/**
	 * Set by ThetaViewerPresenterInjector; loadPanoramaData calls it, so it must be injected
	 * before hideActions runs.
	 */
	IdLookup imageRepository;

	/**
	 * Set by the injector; onFilesLoaded uses it to fetch the scene's floors.
	 */
	TourRepository tourRepository;
	usecase.PanoramaUseCase panoramaUseCase;
	floors.MarkerRepository floorMarkerRepository;

	private final TimelapseApi dataSource;

	/**
	 * Null until the first timelapse state arrives; showSpinner resets the view while it is still
	 * null.
	 */
	private CameraState lastResult = null;

	/**
	 * Only entries whose getSceneId equals this value survive filtering; it is also the key passed
	 * to fetchTourScenes.
	 */
	private final String sceneId;

	ThetaViewerPresenter(FloorPlanMarker selectedItem, TimelapseApi source, String sceneId) {
		super(selectedItem, DeviceType.THETA_V);
		this.sceneId = sceneId;
		dataSource = source;
	}

	@Override
	public void resume(LifecycleView view) {
		hideActions((FloorPlanView) view);
	}

	@Override
	public void hideActions(FloorPlanView view) {
		super.hideActions(view);
		view.setContentVisible(false);
		view.showImage(null);

		view.setScrollEnabled(true);
		view.setHeaderVisible(false);
		view.setBackVisible(false);
		view.setTouchEnabled(false);
		view.setSwitchEnabled(false);
		// Loading starts each time hideActions runs, so every resume begins a new lookup chain.
		loadPanoramaData();
	}

	@Override
	public void showEmpty() {}

	@Override
	public void showRetry() {
		// Retrying only refreshes the time-range title through showSpinner.
		showSpinner();
	}

	@Override
	public void showDialog() {
		Disposable disposable = dataSource
			.stopCapture()
			.runOn(Schedulers.io())
			.resultOn(Schedulers.mainThread())
			.subscribe(
				(success) -> {
					handleAccess(success);
				},
				ErrorHandlers.wrap(() -> {
					resetView();
				})
			);
		disposables.add(disposable);
	}

	private void handleAccess(Boolean success) {
		// Only a true result from stopCapture opens the gallery; false resets the view.
		if (success) {
			openViewer();
		} else {
			resetView();
		}
	}

	@Override
	public void startAutoplay() {
		openViewer();
	}

	@Override
	public void showSpinner() {
		super.showSpinner();

		if (view == null) {
			return;
		}
		if (lastResult == null) {
			resetView();
			return;
		}

		// Uses the stored state's start and end times as formatted by DateUtils.formatRoundedTime.
		String formattedRange = DateUtils.formatRoundedTime(lastResult.startTime(), lastResult.endTime());
		((FloorPlanView) view).setTitleText(formattedRange);
	}

	/**
	 * Reverses hideActions: content, header and switch come back, scrolling stops, and the image
	 * is cleared for the loading state before the base pause runs.
	 */
	@Override
	public void pause() {
		((FloorPlanView) view).setContentVisible(true);
		((FloorPlanView) view).setHeaderVisible(true);
		((FloorPlanView) view).setSwitchEnabled(true);
		((FloorPlanView) view).showImage(null);
		((FloorPlanView) view).setScrollEnabled(false);
		((FloorPlanView) view).showLoading();
		super.pause();
	}

	private void onImagesLoaded(List<ImageEntry> items, List<Floor> floors) {
		loadImages(items, floors);
	}

	private void onItemLoaded(CommandResponse result) {
		if (view == null) {
			return;
		}

		if (result.isSuccessful()) {
			((FloorPlanView) view).setProgressVisible(true);
			((FloorPlanView) view).setStepCount(result.getIndex());
			if (result.getPayload() != null) {
				((FloorPlanView) view).showImage(result.getPayload());
				((FloorPlanView) view).setProgressVisible(false);
			}
		} else {
			resetView();
		}
	}

	private void onFilesLoaded(CameraState state) {
		List<ImageEntry> items = state.scenes();
		lastResult = state;
		// Keep only the entries that belong to this scene.
		for (int i = items.size() - 1; i >= 0; i--) {
			// Walking backwards means removing index i does not shift the entries not yet visited;
			// with three items, removing index 2 leaves indexes 0 and 1 in place.
			ImageEntry item = items.get(i);
			String itemSource = item.getSceneId();
			// An entry with a null scene id is removed too, since String.equals returns false for
			// null.
			if (!sceneId.equals(itemSource)) {
				items.remove(i);
			}
		}
		Disposable disposable = tourRepository
			.fetchTourScenes(sceneId)
			.runOn(Schedulers.io())
			.resultOn(Schedulers.mainThread())
			.subscribe(
				(floors) -> {
					// The filtered items list from the enclosing call is captured here, so it
					// reaches loadImages together with the floors.
					onImagesLoaded(items, floors);
				},
				ErrorHandlers.wrap(() -> {
					resetView();
				})
			);
		disposables.add(disposable);
	}

	private void onSessionLoaded(CatalogSnapshot result) {
		if (!result.isValid()) {
			resetView();
			return;
		}

		// Valid names are passed as paths and the full list as names to createTimelapse.
		List<String> paths = result.getValidNames();
		List<String> names = result.getAll();
		Disposable disposable = dataSource
			.createTimelapse(paths, names)
			.runOn(Schedulers.io())
			.resultOn(Schedulers.mainThread())
			.subscribe(
				(state) -> {
					onFilesLoaded(state);
				},
				ErrorHandlers.wrap(() -> {
					resetView();
				})
			);
		disposables.add(disposable);
	}

	private void loadImages(List<ImageEntry> entries, List<Floor> maps) {
		if (view == null) {
			return;
		}

		// Counts both kinds of item; 3 entries and 2 floors give 5.
		int itemCount = entries.size() + maps.size();
		((FloorPlanView) view).setItemCount(itemCount);
		// Entries take priority: the last filtered entry is fetched. Only when there are no
		// entries is the first floor's image shown, and with neither the view is reset.
		if (!entries.isEmpty()) {
			// Last in the order createTimelapse returned; this presenter does not sort the
			// entries.
			ImageEntry lastImage = entries.get(entries.size() - 1);
			Disposable disposable = dataSource
				.fetchCommand(lastImage.getId())
				.runOn(Schedulers.io())
				.resultOn(Schedulers.mainThread())
				.subscribe(
					(item) -> {
						onItemLoaded(item);
					},
					ErrorHandlers.wrap(() -> {
						resetView();
					})
				);
			disposables.add(disposable);
		} else if (!maps.isEmpty()) {
			Floor floor = maps.get(0);
			// A null floor or a blank image path resets the view instead.
			if (floor != null && TextUtils2.isNotBlank(floor.getImagePath())) {
				byte[] bytes = readFileBytes(new File(floor.getImagePath()));
				BatteryInfo info = new BatteryInfo();
				info.setData(bytes);
				((FloorPlanView) view).showImage(info);
			} else {
				resetView();
			}
		} else {
			resetView();
		}
	}

	private void loadPanoramaData() {
		// siteId is inherited from the base presenter; the emitted result is cast to
		// CatalogSnapshot before it is handled.
		Disposable disposable = imageRepository
			.fetchById(siteId)
			.runOn(Schedulers.io())
			.resultOn(Schedulers.mainThread())
			.subscribe(
				(snapshot) -> {
					onSessionLoaded((CatalogSnapshot) snapshot);
				},
				ErrorHandlers.wrap(() -> {
					resetView();
				})
			);
		disposables.add(disposable);
	}

	/**
	 * Opens the gallery for the current marker with this presenter's TimelapseApi and no listener.
	 */
	private void openViewer() {
		if (view == null) {
			return;
		}
		((FloorPlanView) view).openGallery(currentMarker, dataSource, null);
	}

	/**
	 * Sizes the buffer from the file length and makes a single read into it; on IOException the
	 * stack trace is printed and the buffer is returned as it stands.
	 */
	private static byte[] readFileBytes(File file) {
		byte[] bytes = new byte[(int) file.length()];

		try {
			FileInputStream fis = new FileInputStream(file);
			fis.read(bytes);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}
}
