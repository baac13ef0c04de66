/*
 * Runs a counted capture from the floor plan for a 360 camera and then hands the clip to three
 * chained background jobs. reloadItems starts a countdown seeded once from the camera's store
 * state; each tick updates the progress UI, and at 30 with the camera ready it polls the camera
 * for its host and, if one is found, startRecording enqueues conversion, download and save
 * WorkManager requests. The presenter follows each request's WorkInfo in turn, turns progress into
 * page-index updates and, when saving reports both output paths, passes them to the view's cache.
 * countingDown and countdownDisposable decide whether reloadItems starts a countdown, resolves the
 * address again or does nothing. Failures and cancellations fall back to resetView.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.workmanager.Convert360VideoWorker;
import com.cysatro.vrsitetour.workmanager.Download360VideoWorker;
import com.cysatro.vrsitetour.workmanager.Save360VideoWorker;
import com.google.android.gms.maps.model.LatLng;

import rx.Actions;
import rx.Schedulers;

import app.capture.CameraMode;
import app.capture.CaptureType;
import app.capture.DeviceType;
import app.capture.IndicatorStyle;

import app.image.dao.AppState;

import presenter.LifecycleView;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import vm.Observable;
import vm.Publisher;
import vm.Single;

import camera.CameraApi;
import camera.CameraFactory;

import ym.Disposable;

/**
 * As a MediaSaveCallback it receives the saved directory and video file through onSaved, which
 * onSaveFinished calls itself.
 */
public class Video360CapturePresenter extends FloorPlanPresenter implements FloorPlanPresenter.MediaSaveCallback {


    /**
     * Built from cameraAddress; fetchCameraAddress polls it for its host, and startCountdown reads
     * its store state.
     */
    private final CameraApi camera;
    /**
     * Local destination for the clip; its absolute path goes to the download worker as
     * video_path_key.
     */
    private final File videoFile;
    /**
     * Sent to both the conversion and the download worker as camera_address_ip_key.
     */
    private final String cameraAddress;
    /**
     * Set by startCountdown and cleared only when a tick finds the camera not ready, so after a
     * first countdown it stays non-null and reloadItems takes the resolveAddress branch instead of
     * counting again.
     */
    private Disposable countdownDisposable;

    /**
     * True from startCountdown until the store state becomes the first CountdownState or a tick
     * arrives; while it is true, reloadItems returns early, so a second countdown cannot start.
     */
    private boolean countingDown = false;

    Video360CapturePresenter(FloorPlanMarker request, File videoFile, String cameraAddress) {
        super(request, DeviceType.DEVICE_CAMERA);
        this.videoFile = videoFile;
        this.cameraAddress = cameraAddress;
        camera = CameraFactory.create(cameraAddress, () -> defaultCameraType());
    }

    /**
     * Result of one address lookup: resolved is true exactly when address is non-null.
     */
    private static class CameraAddressResult {
        private final String address;
        private final boolean resolved;

        String getAddress() {
            return address;
        }

        public boolean isResolved() {
            return resolved;
        }

        private CameraAddressResult(boolean resolved, String address) {
            this.resolved = resolved;
            this.address = address;
        }
    }

    /**
     * Immutable pair of the camera's readiness, fixed when the countdown starts, and the count
     * reached so far.
     */
    private static class CountdownState {
        static boolean readyOf(CountdownState state) {
            return state.ready;
        }

        static int getSeconds(CountdownState state) {
            return state.seconds;
        }
        private final boolean ready;

        boolean isReady() {
            return ready;
        }

        private final int seconds;

        private CountdownState(boolean ready, int seconds) {
            this.ready = ready;
            this.seconds = seconds;
        }
    }

    /**
     * A failure state resets the view and then matches none of the later checks. RUNNING forwards
     * the worker's progress, defaulting to 0 when the key is absent, and SUCCEEDED pins it to 100.
     * ENQUEUED changes nothing.
     */
    private void onConversionStateChanged(WorkInfo workInfo) {
        if (workInfo.getState() == WorkInfo.State.FAILED
                || workInfo.getState() == WorkInfo.State.BLOCKED
                || workInfo.getState() == WorkInfo.State.CANCELLED) {
            resetView();
        }

        if (workInfo.getState() == WorkInfo.State.RUNNING) {
            Data data = workInfo.getProgress();
            int progress = data.getInt("conversion_progress_key", 0);
            getView().setPageIndex(progress);
        }

        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            getView().setPageIndex(100);
        }
    }

    /**
     * Works like onConversionStateChanged but reads its own progress key. Every state other than
     * FAILED, BLOCKED or CANCELLED, ENQUEUED and SUCCEEDED included, first enables both buttons.
     */
    private void onDownloadStateChanged(WorkInfo workInfo) {
        if (workInfo.getState() == WorkInfo.State.FAILED
                || workInfo.getState() == WorkInfo.State.BLOCKED
                || workInfo.getState() == WorkInfo.State.CANCELLED) {
            resetView();
        } else {
            getView().setButtons(true, true);
        }

        if (workInfo.getState() == WorkInfo.State.RUNNING) {
            Data data = workInfo.getProgress();
            int progress = data.getInt("download_progress_key", 0);
            getView().setPageIndex(progress);
        }

        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            getView().setPageIndex(100);
        }
    }

    /**
     * Switches between the recording layout (true) and the pre-recording one (false). Buttons are
     * disabled either way, and gestures are turned off only when leaving recording.
     */
    private void setRecordingUi(boolean recording) {
        if (view == null) {
            return;
        }
        getView().setButtons(false, false);
        getView().setSwipeEnabled(recording);
        getView().setToolbarVisible(recording);
        getView().setDimmed(recording);
        getView().setSwitchEnabled(!recording);
        getView().setLayer(recording ? IndicatorStyle.RED_SQUARE_WHILE_RECORDING : IndicatorStyle.RED_CIRCLE_PRE_RECORDING);
        getView().setOverlayVisible(false);
        if (!recording) {
            getView().setGestureEnabled(false);
            getView().setButtons(false, false);
        }
    }

    /**
     * Builds three WorkManager requests that share the camera address, enqueues them as one chain
     * and follows their progress. address comes from camera.getHost() and is sent as file_url_key.
     */
    private void startRecording(String address) {
        if (view == null) {
            return;
        }

        getView().setLayer(IndicatorStyle.RED_CIRCLE_PRE_RECORDING);
        getView().setGestureEnabled(true);
        getView().setCompassEnabled(false);
        getView().setButtons(true, false);
        getView().setSwipeEnabled(false);

        Context context = App.getInstance().getAppComponent().getContext();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The device model sent to the converter is the view title as text; String.valueOf turns a
        // null title into the word null.
        Data inputData = new Data.Builder()
                .putString("device_model_key", String.valueOf(getView().getTitle()))
                .putString("file_url_key", address)
                .putString("camera_address_ip_key", cameraAddress)
                .build();

        // Each request gets a fresh random id up front, so its WorkInfo LiveData can be looked up
        // before the chain is enqueued.
        OneTimeWorkRequest convertRequest = new OneTimeWorkRequest.Builder(Convert360VideoWorker.class)
                .setInputData(inputData)
                .addTag("convert_video")
                .setId(UUID.randomUUID())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();

        inputData = new Data.Builder()
                .putString("file_url_key", address)
                .putString("camera_address_ip_key", cameraAddress)
                .putString("video_path_key", videoFile.getAbsolutePath())
                .build();

        OneTimeWorkRequest downloadRequest = new OneTimeWorkRequest.Builder(Download360VideoWorker.class)
                .setInputData(inputData)
                .addTag("download_video")
                .setId(UUID.randomUUID())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();

        LatLng position;

        // When a marker is already chosen (non-null with an item id), it supplies the location.
        // Otherwise the view's current marker position is used, and the clip is flagged as
        // quick_tapped below.
        if (currentMarker != null && currentMarker.getItemId() != null) {
            position = getView().getItemLocation(currentMarker);
        } else {
            position = getView().getMarkerPosition();
        }

        // offset[0] and offset[1] are the screen x and y of that position, saved as x_offset and
        // y_offset.
        double[] offset = getView().toScreenCoords(position);
        // The name is one-based: current index 0 gives Marker #1.
        String markerName = "Marker #" + (this.getView().getCurrentIndex() + 1);


        // Holds what the save worker receives: floor and listing ids (local and remote) from
        // AppState, the creator, the map position and its screen offset.
        Data.Builder saveInput = new Data.Builder()
                .putString("media_type", CaptureType.VIDEO_360.name())
                .putString("marker_name", markerName)
                .putInt("floor_local_id", AppState.getInstance().getScope().getLocalId())
                .putString("floor_remote_id", AppState.getInstance().getScope().getRemoteId())
                .putInt("server_local_id", AppState.getInstance().getListing().getId())
                .putString("server_remote_id", AppState.getInstance().getListing().getRemoteId())
                .putString("creator_id_key", App.getInstance().getAppComponent().getCurrentUser().getCreatorId())
                .putDouble("latitude", position.latitude)
                .putDouble("longitude", position.longitude)
                .putDouble("x_offset", offset[0])
                .putDouble("y_offset", offset[1]);

        // True only when no existing marker is selected, the same condition that chose
        // getMarkerPosition above.
        saveInput.putBoolean("quick_tapped",
                currentMarker != null && currentMarker.getItemId() != null
                        ? false
                        : true);

        // The selected marker's details are attached only when a marker is selected, so these keys
        // are absent for a quick tap.
        if (currentMarker != null && currentMarker.getItemId() != null) {
            saveInput.putString("selected_marker_local_id", currentMarker.getItemId());
            saveInput.putBoolean("selected_marker_has_images", currentMarker.isSelected());
            saveInput.putString("selected_marker_title", currentMarker.getTitle());
            saveInput.putString("selected_marker_color", currentMarker.getImageUrl());
            saveInput.putString("selected_marker_icon", currentMarker.getLabel());
        }

        OneTimeWorkRequest saveRequest = new OneTimeWorkRequest.Builder(Save360VideoWorker.class)
                .setId(UUID.randomUUID())
                .addTag("save_media")
                .setInputData(saveInput.build())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();

        // Starts the progress display from zero before any worker reports.
        getView().setPageIndex(0);

        // The status streams are tied to the dialog's lifecycle through LiveDataReactiveStreams.
        // They are created before enqueueing, which works because the ids are already fixed.
        androidx.lifecycle.LiveData<WorkInfo> convertLiveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(convertRequest.getId());

        Observable<WorkInfo> convertUpdates =  Observable.z(androidx.lifecycle.LiveDataReactiveStreams.toPublisher(getView().getDialog(), convertLiveData));


        androidx.lifecycle.LiveData<WorkInfo> downloadLiveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(downloadRequest.getId());

        Observable<WorkInfo> downloadUpdates =  Observable.z(androidx.lifecycle.LiveDataReactiveStreams.toPublisher(getView().getDialog(), downloadLiveData));


        androidx.lifecycle.LiveData<WorkInfo> saveLiveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(saveRequest.getId());

        Observable<WorkInfo> saveUpdates =  Observable.z(androidx.lifecycle.LiveDataReactiveStreams.toPublisher(getView().getDialog(), saveLiveData));
        // WorkManager runs conversion, then download, then save, and each runs only after the one
        // before it succeeds.
        WorkManager.getInstance(context).beginWith(convertRequest).then(downloadRequest).then(saveRequest).enqueue();

        // Follow each worker in turn: conversion, then download, then save.
        subscriptions.e(convertUpdates.G(Schedulers.mainThread()).O(Schedulers.io())
                .n(Video360CapturePresenter.this::onConversionStateChanged)
                .R(Video360CapturePresenter::isConvertDone).E()
                .q(workInfo -> switchToDownload(downloadUpdates, workInfo))
                .n(Video360CapturePresenter.this::onDownloadStateChanged)
                .R(Video360CapturePresenter::isDownloadDone).E()
                .q(workInfo -> switchToSave(saveUpdates, workInfo))
                .R(Video360CapturePresenter::isSaveDone).E()
                .B(Video360CapturePresenter.this::onSaveFinished, Video360CapturePresenter.this::onError));
    }

    /**
     * SUCCEEDED, FAILED, BLOCKED and CANCELLED all count as done; only ENQUEUED and RUNNING keep
     * the conversion stage open.
     */
    private static boolean isConvertDone(WorkInfo workInfo) {
        return workInfo.getState() ==  WorkInfo.State.SUCCEEDED
                || workInfo.getState() == WorkInfo.State.FAILED
                || workInfo.getState() == WorkInfo.State.BLOCKED
                || workInfo.getState() == WorkInfo.State.CANCELLED;
    }

    /**
     * Same rule as isConvertDone, applied to the download request.
     */
    private static boolean isDownloadDone(WorkInfo workInfo) {
        return workInfo.getState() ==  WorkInfo.State.SUCCEEDED
                || workInfo.getState() == WorkInfo.State.FAILED
                || workInfo.getState() == WorkInfo.State.BLOCKED
                || workInfo.getState() == WorkInfo.State.CANCELLED;
    }

    /**
     * The final conversion WorkInfo is ignored: whatever state ended conversion, the download
     * stream is returned.
     */
    private static Observable<WorkInfo> switchToDownload(Observable<WorkInfo> downloadUpdates, WorkInfo ignored) {
        return downloadUpdates;
    }

    /**
     * Likewise ignores how the download ended and returns the save stream.
     */
    private static Observable<WorkInfo> switchToSave(Observable<WorkInfo> saveUpdates, WorkInfo ignored) {
        return saveUpdates;
    }

    private static boolean isSaveDone(WorkInfo workInfo) {
        return workInfo.getState() ==  WorkInfo.State.SUCCEEDED
                || workInfo.getState() == WorkInfo.State.FAILED
                || workInfo.getState() == WorkInfo.State.BLOCKED
                || workInfo.getState() == WorkInfo.State.CANCELLED;
    }

    /**
     * Supplier passed to CameraFactory.create; it always yields DEVICE_CAMERA.
     */
    private static DeviceType defaultCameraType() {
        return DeviceType.DEVICE_CAMERA;
    }


    private void onError(Throwable throwable) {
        throwable.printStackTrace();
        resetView();
    }

    /**
     * Passes the saved directory and file on only when the save output holds both paths,
     * non-empty; resetView runs before onSaved. When output data exists but either path is missing
     * or empty, neither resetView nor onSaved runs.
     */
    private void onSaveFinished(WorkInfo workInfo) {

        Data data = workInfo.getOutputData();

        if (data != null) {
            String videoDirPath = data.getString("video_dir_path_key");
            String videoFilePath = data.getString("video_path_key");
            if (videoDirPath != null && !videoDirPath.isEmpty()
                    && videoFilePath != null && !videoFilePath.isEmpty()) {
                File videoDir = new File(videoDirPath);
                File videoFile = new File(videoFilePath);
                resetView();
                onSaved(videoDir, videoFile);
            }

        } else {
            resetView();
        }
    }

    /**
     * Keeps the readiness of the seed state and takes the timer count as the seconds value; for
     * example, count 12 gives seconds 12.
     */
    private static CountdownState nextCountdownState(CountdownState state, Long count) {
        int seconds = (int) (0 + count); // add the initial value
        return new CountdownState(CountdownState.readyOf(state), seconds);
    }

    /**
     * Seeds the countdown from the camera's store state with seconds 0 and clears countingDown, so
     * reloadItems is no longer blocked from here on.
     */
    private CountdownState createCountdownState(Boolean ready) {
        countingDown = false;
        return new CountdownState(ready, 0);
    }

    /**
     * Builds a fresh timer for each seed state; every emitted count becomes a CountdownState with
     * the same readiness.
     */
    private static Observable<CountdownState> countdownTimer(CountdownState state) {
        return Observable.C(1L, TimeUnit.SECONDS)
                .F((Long count) -> nextCountdownState(state, count));
    }

    /**
     * Both conditions are required, so a camera that is not ready never finishes this way;
     * onCountdownTick stops that case on its first tick instead.
     */
    private static boolean isCountdownFinished(CountdownState state) {
        return CountdownState.getSeconds(state) == 30 && state.isReady();
    }

    /**
     * On each tick, a camera that is not ready stops the countdown and resets the view. Otherwise,
     * ticks below 30 keep the recording layout on, every tick shows its seconds as progress, and
     * tick 30 moves on to the address lookup and startRecording.
     */
    private void onCountdownTick(CountdownState state) {
        countingDown = false;
        if (view == null) {
            return;
        }
        // Nulling the disposable here lets the next reloadItems start a fresh countdown.
        if (!CountdownState.readyOf(state)) {
            if (countdownDisposable != null) {
                countdownDisposable.c();
                countdownDisposable = null;
            }
            resetView();
            return;
        }
        if (CountdownState.getSeconds(state) != 30) {
            setRecordingUi(true);
        }

        getView().setProgress(CountdownState.getSeconds(state));

        // At 30 the recording layout is not applied again; resolveAddress(true) takes over.
        if (CountdownState.getSeconds(state) == 30) {
            resolveAddress(true);
        }
    }

    /**
     * Runs the blocking poll below; resolved shows whether any attempt returned a host.
     */
    private CameraAddressResult resolveCameraAddress() {
        String address = fetchCameraAddress();
        boolean resolved = address != null;
        return new CameraAddressResult(resolved, address);
    }

    /**
     * When no host is found, nothing is enqueued and the view is reset.
     */
    private void onCameraAddressResolved(CameraAddressResult execution) {
        if (execution.isResolved()) {
            startRecording(execution.getAddress());
        } else {
            resetView();
        }
    }


    // Polls the camera for its address, up to five attempts 100 ms apart.
    private String fetchCameraAddress() {
        // The sleep follows every attempt, the successful one included, so a call blocks for at
        // least 100 ms and about 500 ms when all five attempts return null; it must not run on the
        // main thread.
        String address = null;
        int i = 0;
        while (address == null && i < 5) {
            address = camera.getHost();
            i++;
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                // An interrupted sleep is only logged, and the loop goes on to the next attempt.
                e.printStackTrace();
            }
        }
        return address;
    }

    /**
     * Called from onSaveFinished with the saved directory as file; the pair is cached against the
     * current marker, and nothing happens once the view is gone.
     */
    @Override
    public void onSaved(File file, File videoFile) {
        if (view == null) {
            return;
        }
        getView().cacheFiles(currentMarker, file, videoFile);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * The view must be a FloorPlanView; any other LifecycleView fails the cast.
     */
    @Override
    public void attach(LifecycleView view) {
        setupView((FloorPlanView) view);
    }

    @Override
    public void setupView(FloorPlanView view) {
        super.setupView(view);
        view.setLayer(IndicatorStyle.RED_CIRCLE_PRE_RECORDING);
        view.setRotationEnabled(true);
    }

    /**
     * Selecting a photo leaves the recording layout and opens the entry in photo mode for a
     * THETA_V device.
     */
    @Override
    public void onPhotoSelected() {
        super.onPhotoSelected();
        if (view == null) {
            return;
        }
        setRecordingUi(false);

        getView().loadEntry(currentMarker, CameraConnectPresenter.ShootMode.PHOTO, DeviceType.THETA_V);
    }


    /**
     * On resume only the hideActions layout is applied again.
     */
    @Override
    public void resume(LifecycleView view) {
        hideActions((FloorPlanView) view);

    }

    /**
     * After the base behavior, puts the view into locked video mode with the pre-recording
     * indicator.
     */
    @Override
    public void hideActions(FloorPlanView view) {
        super.hideActions(view);
        view.setLayer(IndicatorStyle.RED_CIRCLE_PRE_RECORDING);
        view.showScene(CameraMode.VIDEO);
        view.setLocked(true);
    }

    /**
     * With no countdown started yet, the view is reset rather than passed to the base showRetry.
     */
    @Override
    public void showRetry() {
        if (countdownDisposable == null) {
            resetView();
            return;
        }
        super.showRetry();
    }

    @Override
    public void onCaptureCancelled() {
        resetView();
    }

    /**
     * Search is always reported as active for this presenter.
     */
    @Override
    public boolean isSearchActive() {
        return true;
    }

    /**
     * Pausing goes through resolveAddress(false), which releases the countdown and shows search.
     * It then drops the recording layout and hides the toolbar before the base pause.
     */
    @Override
    public void pause() {
        resolveAddress(false);
        setRecordingUi(false);
        if (view != null) {
            getView().setToolbarVisible(false);
        }
        super.pause();
    }

    /**
     * Shared by the end of the countdown (true) and by pause (false). It releases the countdown
     * through countdownDisposable without clearing the field, marks the view busy and builds an
     * address lookup. Only the true path routes the result to onCameraAddressResolved and keeps
     * the subscription in subscriptions.
     */
    private void resolveAddress(boolean recording) {

        if (countdownDisposable != null) {
            countdownDisposable.c();
        }

        if (view != null) {
            getView().setActionsEnabled(true);
            getView().setLoading(true);
        }

        Single<CameraAddressResult> cameraAddressSingle =
                Single.r(this::resolveCameraAddress)
                        .D(Schedulers.io())
                        .v(Schedulers.mainThread());

        if (recording) {
            Disposable disposable =
                    cameraAddressSingle.B(
                        this::onCameraAddressResolved,
                        Actions.errorHandler(this::resetView));
            subscriptions.e(disposable);
        } else  if (view != null) {
            getView().setSearchVisible(true);
            cameraAddressSingle.y();
        }
    }

    /**
     * After the base reload, does nothing while a countdown is being set up or a limit is reached.
     * Otherwise it starts the first countdown, or, once one has run, goes straight to the address
     * lookup.
     */
    @Override
    public void reloadItems() {
        super.reloadItems();
        if (view == null
                || countingDown
                || imageLimitReached
                || markerLimitReached) {
            return;
        }

        if (countdownDisposable == null) {
            getView().setActionsEnabled(false);
            getView().setLoading(false);
            startCountdown();
        } else {
            resolveAddress(true);
        }
    }

    /**
     * Switches the indicator to recording and hides search, then reads the camera's store state
     * once and feeds it into the timer. countingDown covers the gap until that state arrives.
     */
    private void startCountdown() {
        if (view == null) {
            return;
        }
        getView().setLayer(IndicatorStyle.RED_SQUARE_WHILE_RECORDING);
        getView().setSearchVisible(false);

        countingDown = true;

        Observable<CountdownState> countdownTimer =
                ((Single<Boolean>) camera.getStoreState())
                        .u(Video360CapturePresenter.this::createCountdownState)
                        .q(Video360CapturePresenter::countdownTimer);

        // Every tick reaches onCountdownTick; the timer ends after the tick that passes
        // isCountdownFinished (30 seconds with the camera ready).
        countdownDisposable = countdownTimer.R(Video360CapturePresenter::isCountdownFinished).O(Schedulers.io()).G(Schedulers.mainThread())
                .L(this::onCountdownTick, Actions.errorHandler(this::resetView));

        // Kept both in countdownDisposable and in the presenter's subscriptions.
        subscriptions.e(countdownDisposable);
    }
}
