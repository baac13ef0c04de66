/*
 * Fetches the newest capture and stores it. hideActions resets the screen and starts a five-second
 * timer whose tick runs loadFiles. loadFiles asks the TimelapseApi to create a timelapse from the
 * settings' path or name; onFilesFetched sorts the scenes newest first and fetches the first one;
 * onItemLoaded shows its payload; and saveImage writes it to a file and passes it to the view's
 * downloadImage. Each subscription is kept in disposables, and each error handler calls resetView.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import threading.ErrorHandlers;

import threading.Schedulers;

import android.content.Context;

import api.parsers.TimelapseApi;

import app.capture.DeviceType;

import app.core.ImageUtils2;

import dao.ImageEntry;

import app.util2.TextUtils2;

import media.BatteryInfo;

import camera.CommandResponse;

import entities.CameraState;

import session.VrIntervalParams;

import presenter.LifecycleView;

import reactive.Single;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PanoramaDownloadPresenter extends FloorPlanPresenter {

	/**
	 * Set by PanoramaDownloadPresenterInjector.injectContext; saveImage needs it to write the
	 * picture file.
	 */
	Context context;

	private final TimelapseApi source;

	private final VrIntervalParams settings;

	/**
	 * Set in onFilesFetched before the fetch starts, so it is already filled when saveImage passes
	 * it to downloadImage.
	 */
	private ImageEntry currentItem;

	PanoramaDownloadPresenter(FloorPlanMarker selectedItem, TimelapseApi source, VrIntervalParams settings) {
		super(selectedItem, DeviceType.THETA_V);
		this.source = source;
		this.settings = settings;
	}

	@Override
	public void resume(LifecycleView view) {
		hideActions((FloorPlanView) view);
	}

	@Override
	public void hideActions(FloorPlanView view) {
		super.hideActions(view);
		view.setItemCount(1);
		view.setContentVisible(false);
		view.setScrollEnabled(true);
		view.showImage(null);
		view.resetView();
		view.setFabVisible(true);

		view.setBackVisible(false);
		view.setTouchEnabled(false);
		view.setSwitchEnabled(false);
		view.setCompassEnabled(false);
		view.setGestureEnabled(true);

		// Starts at 0 and is replaced by the response index once a fetch succeeds.
		view.setStepCount(0);

		// The tick arrives on the main thread after the five-second timer and starts loadFiles.
		Disposable disposable = Single
			.timer(5L, TimeUnit.SECONDS)
			.runOn(Schedulers.io())
			.resultOn(Schedulers.mainThread())
			.subscribe(
				(timer) -> {
					onTimerTick(timer);
				},
				ErrorHandlers.wrap(() -> {
					resetView();
				})
			);
		disposables.add(disposable);
	}

	@Override
	public void showEmpty() {}

	@Override
	public void pause() {
		((FloorPlanView) view).setContentVisible(true);

		super.pause();
	}

	private void onFilesFetched(CameraState state) {
		List<ImageEntry> files = state.scenes();
		// An empty scene list ends the chain with resetView, and no fetch is made.
		if (files.isEmpty()) {
			resetView();
			return;
		}

		// Sorts the scene list in place, newest first, so index 0 is the latest; timestamps 100,
		// 300, 200 sort to 300, 200, 100.
		Collections.sort(files, (item1, item2) -> {
			return compareByDate(item1, item2);
		});

		currentItem = files.get(0);
		String fileId = currentItem.getId();

		Disposable disposable = source
			.fetchCommand(fileId)
			.runOn(Schedulers.io())
			.resultOn(Schedulers.mainThread())
			.subscribe(
				(result) -> {
					onItemLoaded(result);
				},
				ErrorHandlers.wrap(() -> {
					resetView();
				})
			);
		disposables.add(disposable);
	}

	private void onItemLoaded(CommandResponse result) {
		if (view == null) {
			return;
		}

		((FloorPlanView) view).setFabVisible(false);

		// A failed response resets the view; a successful one without a payload leaves the
		// progress indicator shown and saves nothing.
		if (result.isSuccessful()) {
			((FloorPlanView) view).setProgressVisible(true);
			((FloorPlanView) view).setStepCount(result.getIndex());
			if (result.getPayload() != null) {
				((FloorPlanView) view).showImage(result.getPayload());
				((FloorPlanView) view).setProgressVisible(false);

				saveImage(result.getPayload());
			}
		} else {
			resetView();
		}
	}

	private void saveImage(BatteryInfo payload) {
		if (payload == null || payload.getData() == null) {
			resetView();
			return;
		}

		int rotation = 0; // the camera's picture is saved as it comes: the tree holds no rotation setting
		// The file is named one past the last timelapse's local id, so 41 gives 42.JPG; with no
		// stored timelapse the base is 999, giving 1000.JPG.
		String name = (database.getTimelapseDao().getLast() == null ? 999 : database.getTimelapseDao().getLast().getLocalId()) + 1 + ".JPG";
		File currentImage = ImageUtils2.saveServerImage(context, payload.getData(), rotation, name);

		((FloorPlanView) view).downloadImage(currentMarker, source, currentImage, settings, currentItem);
	}

	private void loadFiles() {
		List<String> paths = new ArrayList<>();
		List<String> names = new ArrayList<>();

		// A non-blank path takes precedence over the name, so at most one of the two lists gets an
		// entry.
		if (TextUtils2.isNotBlank(settings.getPath())) {
			paths.add(settings.getPath());
		} else if (TextUtils2.isNotBlank(settings.getName())) {
			names.add(settings.getName());
		} else {
			resetView();
		}

		Disposable disposable = source
			.createTimelapse(paths, names)
			.runOn(Schedulers.io())
			.resultOn(Schedulers.mainThread())
			.subscribe(
				(state) -> {
					onFilesFetched(state);
				},
				ErrorHandlers.wrap(() -> {
					resetView();
				})
			);
		disposables.add(disposable);
	}

	private void onTimerTick(Long timer) {
		loadFiles();
	}

	private static int compareByDate(ImageEntry item1, ImageEntry item2) {
		// Compares timestamps in descending order.
		return Long.compare(item2.getTimestamp(), item1.getTimestamp());
	}
}
