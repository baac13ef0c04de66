/*
 * Time-lapse capture for a THETA_V device type, with the time-lapse photo as the only file.
 * hideEditor, which showRetry also reaches, runs the base cleanup and then stops capture on the
 * session. After an accepted save, finishCaptureFlow fetches a completion flag for the marker and
 * session when both ids are present, and uses false otherwise. startUpload then deletes the source
 * image from the session, resumes capture and hands the status to handleUploadStatus. That method
 * shows the marker title and a time subtitle while shooting, then loads the entry in TIME_LAPSE
 * mode when completed or resets the view. Each error resets the view.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.CaptureType;
import app.capture.DeviceType;
import app.core.DateUtils;
import rx.ErrorHandlers;
import rx.RxSchedulers;
import app.remote.MediaRemote;
import app.util2.TextUtils2;
import dao.ImageEntry;
import api.parsers.TimelapseApi;
import presenter.LifecycleView;

import entities.IntervalResult;
import entities.StatusCode;
import entities.VoidResult;
import entities.VrIntervalParams;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TimeLapseCaptureActivity extends MarkerCaptureBase {
    private final VrIntervalParams captureRequest;
    private final String sessionId;
    /**
     * Its id is the only image that startUpload asks the session to delete.
     */
    private final ImageEntry markerSource;
    private final File timeLapseFile;
    private final TimelapseApi timeLapseSession;

    /**
     * Set through TimeLapseSetters. The uploader must be present before finishCaptureFlow runs.
     */
    MediaRemote timeLapseUploader;
    floors.TimelineRepository timelineRepository;

    TimeLapseCaptureActivity(FloorPlanMarker marker, final ImageEntry markerSource,
                             final TimelapseApi timeLapseSession, final File photoFile,
                             final VrIntervalParams captureRequest) {
        super(marker, CaptureType.TIMELAPSE_IMAGE, DeviceType.THETA_V);
        this.markerSource = markerSource;
        this.timeLapseFile = photoFile;
        this.timeLapseSession = timeLapseSession;
        // The request's theta id serves as the session id for the completion-flag fetch.
        this.sessionId = captureRequest.getThetaId();
        this.captureRequest = captureRequest;
    }

    @Override
    public void attach(LifecycleView view) {
        setupView((FloorPlanView) view);
    }

    @Override
    public void setupView(FloorPlanView floorPlanView) {
        super.setupView(floorPlanView);
        floorPlanView.setSwitchEnabled(false);
        // The view shows exactly one item.
        floorPlanView.setItemCount(1);
        floorPlanView.setContentVisible(false);
        floorPlanView.setScrollEnabled(true);
        floorPlanView.setGestureEnabled(true);
        floorPlanView.setCompassEnabled(false);
    }

    @Override
    public void showRetry() {
        hideEditor();
    }

    @Override
    public void refreshList() {
        super.refreshList();
    }

    @Override
    File getPrimaryFile() {
        return timeLapseFile;
    }

    @Override
    File getSecondaryFile() {
        return null;
    }

    @Override
    public void hideEditor() {
        super.hideEditor();
        // Capture is stopped only after the base cleanup has shown the saved view and deleted the
        // files. The stop result is then passed on as the completion flag.
        Disposable subscription = timeLapseSession.stopCapture()
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::refreshUploadIfAttached, ErrorHandlers.onErrorRun(this::resetView));
        disposables.add(subscription);
    }

    @Override
    public void pause() {
        ((FloorPlanView) view).setContentVisible(true);
        super.pause();
    }

    /**
     * Left empty so that the base save and discard paths do not reload the view. Loading happens
     * in handleUploadStatus instead.
     */
    @Override
    protected void showSavedCapture() {
    }

    @Override
    protected void finishCaptureFlow() {
        String itemId = currentMarker.getItemId();
        // Both the session id and the item id must be non-blank before the completion flag is
        // fetched. Otherwise the upload starts as not completed.
        if (TextUtils2.allNotBlank(sessionId, itemId)) {
            Disposable subscription = timeLapseUploader.fetchMediaPage(itemId, sessionId)
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(completed -> retryUpload((Boolean) completed), ErrorHandlers.onErrorRun(this::resetView));
            disposables.add(subscription);
        } else {
            startUpload(false);
        }
    }

    private void refreshUploadIfAttached(Boolean completed) {
        // When the view is detached, nothing happens after capture stops.
        if (view == null) return;
        startUpload(completed);
    }

    private void startUpload(boolean completed) {
        String markerSourceId = markerSource.getId();
        List<String> sessionIds = new ArrayList<>();
        sessionIds.add(markerSourceId);
        // The delete has to finish before the resume starts, because the resume is chained with
        // flatMap.
        Disposable subscription = timeLapseSession.deleteImages(sessionIds)
                .flatMap(this::awaitUploadState)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(state -> handleUploadStatus(completed, state), ErrorHandlers.onErrorRun(this::resetView));
        disposables.add(subscription);
    }

    private Single<IntervalResult> awaitUploadState(VoidResult state) {
        // The delete result is ignored. Only the resumed capture's status goes on.
        return timeLapseSession.resumeCapture();
    }

    private void handleUploadStatus(boolean completed, IntervalResult state) {
        if (view == null) return;
        if (state.getStatus() == StatusCode.SHOOTING_IN_PROGRESS) {
            FloorPlanMarker model = currentMarker;
            // When there is no current marker, the title falls back to "New Time-Lapse Marker".
            String markerSource = model == null ? "New Time-Lapse Marker" : model.getTitle();
            // The subtitle is formatted from the request's start time and duration, both in
            // seconds.
            String timeStamp = DateUtils.formatRoundedTime(captureRequest.getStartTimeSec(), captureRequest.getDurationSec());
            ((FloorPlanView) view).showTitleAndSubtitle(markerSource, timeStamp);
        }
        if (completed) {
            ((FloorPlanView) view).loadEntry(currentMarker, CameraConnectPresenter.ShootMode.TIME_LAPSE, DeviceType.THETA_V);
        } else {
            resetView();
        }
    }

    /**
     * Starts the upload with the fetched completion flag.
     */
    private void retryUpload(Boolean completed) {
        // A null flag counts as false.
        startUpload(Boolean.TRUE.equals(completed));
    }
}
