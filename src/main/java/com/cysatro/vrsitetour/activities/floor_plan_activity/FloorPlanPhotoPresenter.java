/*
 * Drives photo capture from the camera reached through CameraAddress.host() for the selected
 * floor-plan marker. The camera client is built once from that address and the given device type,
 * and each request's subscription is passed to the inherited compositeDisposable. Resuming
 * switches the view to the photo scene and reads storage, battery and device model into
 * PreferenceStore. A snap goes from the camera's command result to downloadImage with the returned
 * name, then to captureImage, which saves the picture under the next sequence name and opens it as
 * a panorama. Failures along this chain fall back to resetView.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.capture.CameraMode;
import app.capture.DeviceType;
import app.core.ImageUtils2;
import app.core.PreferenceStore;
import app.util.TimeUnits;

import media.BatteryInfo;

import camera.CameraAddress;
import camera.CameraApi;
import camera.CameraFactory;

import presenter.LifecycleView;

import rx.ErrorHandler;
import rx.SchedulerProvider;

import java.io.File;

import ym.c_2;

/**
 * Handles everything Camera-related to the FloorPlan activity.
 */
public class FloorPlanPhotoPresenter extends FloorPlanPresenter {

    private final CameraApi cameraApi;

    /**
     * Must be set before hideActions or captureImage run, since both read it through getContext
     * for PreferenceStore and image saving.
     */
    public @NonNull Context context;

    public FloorPlanPhotoPresenter(FloorPlanMarker markerSelected, DeviceType cameraType) {
        super(markerSelected, cameraType);
        cameraApi = CameraFactory.create(CameraAddress.host(), () -> cameraType);
    }

    @Override
    public boolean isSearchActive() {
        return true;
    }

    public @NonNull Context getContext() {
        return context;
    }

    @Override
    public void attach(@NonNull LifecycleView view) {
        setupView((FloorPlanView) view);
    }


    @Override
    public void setupView(@NonNull FloorPlanView view) {
        super.setupView(view);
        view.setLocked(true);
        view.setMapVisible(false);
        view.setBackVisible(false);
    }

    /**
     * Returns the view to idle after a capture screen and re-enables the camera switch that a snap
     * turned off. Does nothing when no view is attached.
     */
    private void resetViewState() {
        if (null == view) {
            return;
        }

        view.setTouchEnabled(false);
        view.setOverlayVisible(false);
        view.showPlaceholder();
        view.setProgressVisible(false);
        view.setArrowVisible(true);
        view.resetView();
        view.setSwitchEnabled(true);
    }

    @Override
    public void resume(@NonNull LifecycleView view) {
        hideActions((FloorPlanView) view);
    }

    @Override
    public void hideActions(@NonNull FloorPlanView view) {
        super.hideActions(view);

        view.showScene(CameraMode.PHOTO);
        // Each of these three loads writes its result only into PreferenceStore, not onto the
        // view.
        loadStorageInfo();
        loadBatteryLevel();
        loadDeviceInfo();
        view.setRotationEnabled(true);


        // show icon if enable
        PreferenceStore preferenceStore = new PreferenceStore(getContext());
        // The ghost-image preference decides whether the marker becomes the current item; passing
        // null clears it.
        if(preferenceStore.isGhostImageEnabled())
            view.setCurrentItem(currentMarker);
        else
            view.setCurrentItem(null);

    }

    @Override
    public void pause() {
        resetViewState();
        super.pause();
    }

    @Override
    public void onSnapButtonClicked() {
        // The base handler always runs first. The rest is skipped when there is no view or while
        // either inherited limit flag is set.
        super.onSnapButtonClicked();

        if (null == view) {
            return;
        }

        if (imageLimitReached || markerLimitReached) {
            return;
        }

        // Locks touch, overlay and camera switch and clears the previous image before the request,
        // so the screen can't be changed while the shot is taken.
        view.setBackVisible(false);
        view.setTouchEnabled(false);
        view.setOverlayVisible(false);
        view.setSwitchEnabled(false);
        view.showImage(null);
        view.setScrollEnabled(true);
        view.resetView();
        view.setFullscreen(true);
        view.setHintText("Taking Image...");

        c_2 disposable = cameraApi.getCommandResult()
                .D(SchedulerProvider.background())
                .v(SchedulerProvider.main())
                .B(photoResponse -> {
                    if (null == view) {
                        return;
                    }

                    // A successful command result carries the name used to download the picture.
                    // Any other result, or an error, resets the view.
                    if (photoResponse.isSuccess()) {
                        view.showPlaceholder();
                        view.resetZoom();
                        downloadImage(photoResponse.getName());
                    } else {
                        resetView();
                    }
                }, ErrorHandler.wrap(this::resetView));
        compositeDisposable.e(disposable);

    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void loadStorageInfo() {
        PreferenceStore preferenceStore = new PreferenceStore(getContext());
        c_2 disposable = cameraApi.getInfo()
                .v(SchedulerProvider.main())
                .D(SchedulerProvider.background())
                .A(storageInfo -> {
                    // Free space is total minus used: total 64 and used 16 give 48 free against 64
                    // total. Both values pass through TimeUnits.nanosToSeconds before being
                    // stored.
                    float free = storageInfo.getTotal() - storageInfo.getUsed();
                    float total = storageInfo.getTotal();
                    preferenceStore.setCameraMemory(TimeUnits.nanosToSeconds(free),
                            TimeUnits.nanosToSeconds(total));
                });
        compositeDisposable.e(disposable);
    }

    private void loadBatteryLevel() {

        PreferenceStore preferenceStore = new PreferenceStore(getContext());
        c_2 disposable = cameraApi.getBattery()
                .v(SchedulerProvider.main())
                .D(SchedulerProvider.background())
                .A(level -> {
                    Log.e("BatteryLvl", level + "");
                    preferenceStore.setBatteryLevel(level);
                });
        compositeDisposable.e(disposable);
    }
    private void loadDeviceInfo() {

        PreferenceStore preferenceStore = new PreferenceStore(getContext());
        c_2 disposable = cameraApi.getStatus()
                .v(SchedulerProvider.main())
                .D(SchedulerProvider.background())
                .A(deviceInfo -> {
                    Log.e("DeviceInfo", deviceInfo.getModel() + "");
                    preferenceStore.setDeviceModel(deviceInfo.getModel());
                });
        compositeDisposable.e(disposable);
    }


    /**
     * Downloads image from Camera
     */
    private void downloadImage(String photoId) {
        // Zoom stays off and the step count starts at zero until the download delivers a payload.
        if (null == view) {
            return;
        }

        view.setGestureEnabled(true);
        view.setZoomEnabled(false);
        view.setStepCount(0);
        c_2 disposable = cameraApi.download(photoId)
                .O(SchedulerProvider.background())
                .G(SchedulerProvider.main())
                .L(downloadImageResponse -> {

                    if (null == view) {
                        return;
                    }

                    // Each successful response shows progress and sets the step count to that
                    // response's index, so the count follows the download as it advances.
                    if (downloadImageResponse.isSuccess()) {
                        view.setProgressVisible(true);
                        view.setStepCount(downloadImageResponse.getIndex());
                    }

                    // A response carrying a payload ends the download: zoom is enabled, the image
                    // shown, progress hidden and the payload passed to captureImage. A response
                    // that both reports success and carries a payload runs both blocks.
                    if (null != downloadImageResponse.getPayload()) {
                        view.setZoomEnabled(true);
                        view.showImage(downloadImageResponse.getPayload());
                        view.setProgressVisible(false);
                        captureImage(downloadImageResponse.getPayload());
                    }
                }, ErrorHandler.wrap(this::resetView));

        compositeDisposable.e(disposable);
    }
    private void captureImage(BatteryInfo response) {

        // A missing response or missing data resets the view, and nothing is saved.
        if (null == response || null == response.getData()) {
            resetView();
            return;
        }
        int rotation = 0; // the camera's picture is saved as it comes: the tree holds no rotation setting
        String photoName;
        // Names follow the last timelapse record's local id. With no record the name is 1000.JPG;
        // if the last local id is 1004, the next name is 1005.JPG.
        if (database.getTimelapseDao().getLast() == null) {
            photoName = 1000 + ".JPG";
        } else {
            int lastPhoto = database.getTimelapseDao().getLast().getLocalId();
            Log.e("robintest", "else " + lastPhoto);
            photoName = (lastPhoto + 1) + ".JPG";
        }
        // The saved file opens as a panorama for the current marker in the current map mode.
        File capturedImage = ImageUtils2.saveServerImage(getContext(),
                response.getData(), rotation,photoName);
        view.openPanorama(currentMarker, capturedImage, mapMode);


    }

    @Override
    public void onVideoSelected() {
        super.onVideoSelected();
        // After the base handling, a ready view shows the marker's annotation; otherwise the view
        // is reset.
        if (view.isReady()) {
            view.showAnnotation(currentMarker);
        } else {
            resetView();
        }
    }

    @Override
    public void showRetry() {
        super.showRetry();
        // Reloads the view's data after the base retry handling.
        view.reloadData();
    }

    @Override
    public void showEmpty() {
        resetView();
    }

}
