/*
 * Drives the flow that connects a floor plan marker to a 360 camera and decides what to show next.
 * setupView locks the view and subscribes to the camera. A successful result either polls the
 * plugin state (THETA_V) or starts the live preview directly. When the plugin is running, a
 * resumed capture either shares an in-progress shot or compares the site's photo and video ids
 * with items on the camera, then opens the gallery, starts a download or waits for camera status.
 * Most failures record a Crashlytics exception and fall back to openDetailAndReset. Every
 * subscription goes into the shared disposables, and the connectStarted and dismissed flags gate
 * repeated starts and showNext.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import camera.CameraAddress;
import camera.CameraApi;
import camera.CameraFactory;
import camera.CameraResult;
import camera.CameraSubscriber;
import camera.StreamResult;

import app.capture.CameraMode;
import app.capture.DeviceType;
import app.capture.IndicatorStyle;

import app.catalog.CatalogSnapshot;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import outcome.Outcome;

import java.io.InputStream;
import java.util.List;

import app.core.PreferenceStore;

import presenter.LifecycleView;

import app.remote.IdLookup;

import entities.CameraState;
import entities.StatusCode;
import entities.IntervalResult;
import entities.PluginState;

import scheduling.AppSchedulers;
import scheduling.ErrorHandlers;

import api.parsers.ThetaHttpConnector;
import api.parsers.TimelapseApi;

import vm.s_2;
import vm.w_2;

import ym.c_2;

public class CameraConnectPresenter extends FloorPlanPresenter {

    /**
     * Treats a user cancel as a failed connection, so it is logged and the marker detail is
     * opened.
     */
    @Override
    public void cancel() {
        FirebaseCrashlytics.getInstance().recordException(new Exception("360 camera failed"));
        openDetailAndReset();
    }

    @Override
    public void attach(LifecycleView view) {
        setupView((FloorPlanView) view);
    }

    /**
     * super.setupView must run first because showScene and subscribeToCamera read the view it
     * attaches. The rest of the chain starts from subscribeToCamera.
     */
    @Override
    public void setupView(FloorPlanView view) {
        super.setupView(view);
        view.setBackVisible(false);
        view.setTouchEnabled(false);
        view.setOverlayVisible(false);
        view.setLocked(true);
        view.setArrowVisible(false);
        view.setBackVisible(false);
        view.setCurrentItem(null);
        showScene();
        subscribeToCamera();
    }

    public enum ShootMode {
        PHOTO,
        VIDEO,
        TIME_LAPSE
    }

    /**
     * Package-private so FloorPlanNameUpdate can inject it. It must be set before setupView,
     * because subscribeToCamera dereferences it.
     */
    CameraSubscriber subscriber;

    /**
     * Injected through FloorPlanNameUpdate and read only by fetchSite.
     */
    IdLookup idLookup;

    /**
     * Not final because onCameraResult changes TIME_LAPSE to PHOTO for devices other than THETA_V.
     */
    private ShootMode mode;

    CameraConnectPresenter(FloorPlanMarker marker, ShootMode mode, DeviceType type) {
        super(marker, type);
        this.mode = mode;
    }

    @Override
    public void clearItems() {
        resetView();
    }

    private void onImageCheckError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(new Exception("Check for floor Images on Camera failed"));
        openDetailAndReset();
    }

    /**
     * A shot already in progress is shared using the message as its path. Any other status goes on
     * to compare the site's items with the camera.
     */
    private void handleShootingStatus(IntervalResult result) {
        if (result.getStatus() == StatusCode.SHOOTING_IN_PROGRESS) {
            shareImage(result.getMessage());
        } else {
            connectAndCheck();
        }
    }

    private static void doNothing() {

    }

    private void onConnectError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(new Exception("Error Connect to camera"));
        openDetailAndReset();
    }

    /**
     * Sets dismissed so showNext is ignored while the stop request is pending. On success
     * onStopResult subscribes again; on error the fallback runs without a Crashlytics record.
     */
    @Override
    public void showDialog() {
        dismissed = true;
        c_2 disposable = ThetaHttpConnector.create()
                .stopCapture()
                .D(AppSchedulers.io())
                .v(AppSchedulers.ui())
                .B(succeeded -> onStopResult(succeeded), ErrorHandlers.of(() -> openDetailAndReset()));
        disposables.e(disposable);
    }

    /**
     * Reads the cameraResult stored by onCameraResult. A streaming response is loaded into the
     * view; a non-streaming one shows the device's data type instead.
     */
    private void onStreamReady(StreamResult response) {
        if (view == null) {
            return;
        }
        if (cameraResult.isSuccess()) {
            view.setLayer(IndicatorStyle.NORMAL_WHILE_CIRCLE);
            if (response.isStreaming()) {
                loadStream(response.getStream(), cameraResult.getInfo());
            } else {
                if (view == null) {
                    return;
                }
                view.setFullscreen(false);
                view.showDataType(currentMarker, cameraResult.getInfo());
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Connect to camera failed"));
            openDetailAndReset();
        }
    }

    private void onPreviewError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(new Exception("Get live preview failed"));
        openDetailAndReset();
    }

    private DeviceType currentType() {
        return cameraResult.getInfo();
    }

    @Override
    public void showEmpty() {
        resetView();
    }

    /**
     * Holds only a successful connect result, set in onCameraResult before any path that reaches
     * startConnection or onStreamReady.
     */
    private CameraResult cameraResult;

    /**
     * Chooses the observable for each event outcome. For example, a successful outcome with
     * hide360 set yields getConnectionState; the same outcome with hide360 unset, or any failed
     * outcome, yields poll.
     */
    private static w_2 selectStatusSource(
            boolean hide360,
            CameraApi cameraApi,
            Outcome result
    ) {
        if (result.isSuccess() && hide360) {
            return cameraApi.getConnectionState();
        }
        return cameraApi.poll();
    }

    /**
     * Only PLUGIN_STARTED is routed through timelapseApi.observeImages before the state reaches
     * onPluginState. Every other state is emitted as it is.
     */
    private static w_2<PluginState> nextPluginState(
            TimelapseApi timelapseApi,
            PluginState state
    ) {
        if (state != PluginState.PLUGIN_STARTED) {
            return s_2.t(state);
        }
        return timelapseApi.observeImages()
                .b(s_2.t(state));
    }

    private void onPluginStartError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(new Exception("Failed to start plugin"));
        openDetailAndReset();
    }

    private void onPluginFailed() {
        FirebaseCrashlytics.getInstance().recordException(new Exception("Plugin failed"));
        openDetailAndReset();
    }

    /**
     * Time-lapse mode shows the label and opens the plugin help screen. Any other mode carries on
     * with the connection.
     */
    private void onTimeLapseNotFound() {
        if (view == null) {
            return;
        }
        if (mode == ShootMode.TIME_LAPSE) {
            view.setLabelVisible(true);
            view.getDialog().startActivity(new android.content.Intent(view.getDialog(), com.cysatro.vrsitetour.activities.plugin_help_activity.PluginHelpActivity.class));
        } else {
            startConnection();
        }
    }

    @Override
    public void stopAutoplay() {
        if (view == null) {
            return;
        }
        resetView();
    }

    private void shareImage(String path) {
        if (view == null) {
            return;
        }
        view.setFullscreen(false);
        ThetaHttpConnector connector = ThetaHttpConnector.create();
        view.shareImage(currentMarker, connector, path);
    }

    /**
     * THETA_V goes through plugin polling. Other devices have TIME_LAPSE switched to PHOTO, their
     * status refreshed as THETA_S, the scene redrawn for the new mode and the preview started.
     */
    private void onCameraResult(CameraResult result) {
        if (view == null) {
            return;
        }
        if (result.isSuccess()) {
            cameraResult = result;
            if (result.getInfo() == DeviceType.THETA_V) {
                pollPluginStatus();
            } else {
                if (mode == ShootMode.TIME_LAPSE) {
                    mode = ShootMode.PHOTO;
                }
                refreshStatus(DeviceType.THETA_S);
                showScene();
                startConnection();
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error process Connect to Camera response"));
            openDetailAndReset();
        }
    }

    @Override
    public void showHelp() {
        if (view == null) {
            return;
        }
        view.hideKeyboard();
    }

    /**
     * PLUGIN_STARTED resumes capture and PLUGIN_NOT_FOUND continues depending on mode. Every other
     * state counts as a plugin failure.
     */
    private void onPluginState(PluginState state) {
        switch (state) {
            case PLUGIN_STARTED:
                resumeCapture();
                break;
            case PLUGIN_NOT_FOUND:
                if (mode == ShootMode.TIME_LAPSE) {
                    onTimeLapseNotFound();
                } else {
                    startConnection();
                }
                break;
            default:
                onPluginFailed();
        }
    }

    private void onStopResult(boolean success) {
        // The stop is no longer pending, so showNext works again.
        dismissed = false;
        if (success) {
            subscribeToCamera();
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Process stop response"));
            openDetailAndReset();
        }
    }

    /**
     * The same connector both refreshes the status and supplies observeImages inside
     * nextPluginState.
     */
    private void pollPluginStatus() {
        if (view == null) {
            return;
        }
        TimelapseApi timelapseApi = ThetaHttpConnector.create();

        c_2 disposable = timelapseApi.refreshStatus()
                .o(state -> nextPluginState(timelapseApi, state))
                .D(AppSchedulers.io())
                .v(AppSchedulers.ui())
                .B(state -> onPluginState(state), throwable -> onPluginStartError(throwable));
        disposables.e(disposable);
    }

    /**
     * Completion and error both call startConnection, so the preview starts whichever way the
     * status stream ends.
     */
    private void observeCameraStatus() {
        c_2 disposable = ThetaHttpConnector.create()
                .observeStatus()
                .l(AppSchedulers.io())
                .h(AppSchedulers.ui())
                .j(() -> startConnection(), ErrorHandlers.of(() -> startConnection()));
        disposables.e(disposable);
    }

    /**
     * For example, a successful snapshot with one photo id and no video ids asks the camera and
     * yields true only if it returns items. A failed snapshot, or empty id lists, yields false
     * without contacting the camera.
     */
    private s_2<Boolean> hasItemsOnCamera(CatalogSnapshot snapshot) {
        List photoIds = snapshot.getPhotoIds();
        List videoIds = snapshot.getVideoIds();
        if (snapshot.isSuccess() && (!photoIds.isEmpty() || !videoIds.isEmpty())) {
            ThetaHttpConnector connector = ThetaHttpConnector.create();
            return connector.checkItems(photoIds, videoIds)
                    .u(CameraConnectPresenter::hasCameraItems);
        }
        return s_2.t(false);
    }

    /**
     * Fetches the site by siteId, checks its items against the camera, then branches in
     * onItemsChecked.
     */
    private void connectAndCheck() {
        c_2 disposable = fetchSite()
                .o(this::hasItemsOnCamera)
                .D(AppSchedulers.io())
                .v(AppSchedulers.ui())
                .B(succeeded -> onItemsChecked(succeeded), throwable -> onImageCheckError(throwable));
        disposables.e(disposable);
    }

    private void resumeCapture() {
        if (view == null) {
            return;
        }
        c_2 disposable = ThetaHttpConnector.create()
                .resumeCapture()
                .D(AppSchedulers.io())
                .v(AppSchedulers.ui())
                .B(result -> handleShootingStatus(result), throwable -> onPluginStartError(throwable));
        disposables.e(disposable);
    }

    /**
     * Runs from setupView and again after a successful stop, showing a connecting hint while the
     * subscriber works against the view's dialog.
     */
    private void subscribeToCamera() {
        if (view == null) {
            return;
        }
        view.setFullscreen(true);
        view.setHintText("Connecting To Camera...");
        c_2 disposable = subscriber.subscribe(view.getDialog())
                .D(AppSchedulers.io())
                .v(AppSchedulers.ui())
                .B(response -> onCameraResult((CameraResult) response), throwable -> onConnectError((Throwable) throwable));
        disposables.e(disposable);
    }

    /**
     * Set once in startConnection and never cleared in this class.
     */
    private volatile boolean searchActive = false;

    @Override
    public boolean isSearchActive() {
        return searchActive;
    }

    /**
     * Makes startConnection run at most once per presenter. Nothing here resets it, so later
     * calls, including those after a re-subscribe, return early.
     */
    private boolean connectStarted = false;

    /**
     * Shared fallback: opens the marker detail in the current mode, then resets the view. It does
     * nothing once the view is gone.
     */
    private void openDetailAndReset() {
        if (view == null) {
            return;
        }
        view.openDetail(currentMarker, mode);
        resetView();
    }

    /**
     * Restores the loading state while the view is still attached, before the parent pause runs.
     */
    @Override
    public void pause() {
        resetLoadingState();
        super.pause();
    }

    private s_2<CatalogSnapshot> fetchSite() {
        return (s_2<CatalogSnapshot>) idLookup.fetchById(siteId);
    }

    /**
     * VIDEO mode only shows the annotation and opens no preview. Other modes build a camera client
     * and, for each eventSource outcome, pick a status source with selectStatusSource.
     */
    private void startConnection() {
        if (connectStarted) {
            return;
        }
        connectStarted = true;
        searchActive = true;
        refreshStatus(cameraResult.getInfo());
        subscribeToUserAction();
        if (mode == ShootMode.VIDEO) {
            showAnnotation();
        } else {
            view.setFullscreen(true);
            view.setHintText("Creating Connection...");
            PreferenceStore store = new PreferenceStore(view.getDialog());
            boolean hide360 = store.isHide360Preview();
            // The camera is reached directly over its own access point.
            CameraApi cameraApi = CameraFactory.create(CameraAddress.host(), this::currentType);
            c_2 disposable = eventSource.observe()
                    .o(outcome -> selectStatusSource(hide360, cameraApi, (Outcome) outcome))
                    .D(AppSchedulers.io())
                    .v(AppSchedulers.ui())
                    .B(response -> onStreamReady((StreamResult) response), throwable -> onPreviewError((Throwable) throwable));
            disposables.e(disposable);
        }
    }

    private void showAnnotation() {
        if (view == null) {
            return;
        }
        view.setFullscreen(false);
        view.showAnnotation(currentMarker);
    }

    private void loadStream(InputStream stream, DeviceType type) {
        if (view == null) {
            return;
        }
        view.setFullscreen(false);
        view.loadStream(currentMarker, type, stream);
    }

    private static Boolean hasCameraItems(CameraState deviceItems) {
        return !deviceItems.getItems().isEmpty();
    }

    private void openGalleryView() {
        ThetaHttpConnector connector = ThetaHttpConnector.create();
        view.openGallery(currentMarker, connector, mode);
    }

    /**
     * Ignored while a stop request from showDialog is pending.
     */
    @Override
    public void showNext() {
        if (view == null) {
            return;
        }
        if (dismissed) {
            return;
        }
        resetView();
    }

    /**
     * True from showDialog until onStopResult runs.
     */
    private boolean dismissed = false;

    /**
     * Items already on the camera open the gallery. With none, TIME_LAPSE starts a download and
     * other modes wait for camera status before connecting.
     */
    private void onItemsChecked(Boolean hasImages) {
        if (view == null) {
            return;
        }
        if (hasImages) {
            view.setFullscreen(false);
            openGalleryView();
        } else {
            if (mode == ShootMode.TIME_LAPSE) {
                view.setFullscreen(false);
                view.startDownload(currentMarker, ThetaHttpConnector.create());
            } else {
                observeCameraStatus();
            }
        }
    }

    private void resetLoadingState() {
        if (view == null) {
            return;
        }
        view.setLabelVisible(false);
        view.showLoading();
        view.setLocked(false);
        view.setFullscreen(false);
    }

    /**
     * TIME_LAPSE draws no scene, so only PHOTO and VIDEO change the view.
     */
    private void showScene() {
        if (mode == ShootMode.PHOTO) {
            view.showScene(CameraMode.PHOTO);
        } else if (mode == ShootMode.VIDEO) {
            view.showScene(CameraMode.VIDEO);
        }
    }
}
