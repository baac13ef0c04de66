/*
 * Schedules a VR interval capture for a floor plan marker on a THETA V. On resume it takes the
 * remote id from the local marker record, or fetches a session id from the media remote when that
 * id is blank, then reads the plugin status to open the drawer or show a notice. When the user
 * sets a time range, the capture is scheduled at once if both ids are known. Otherwise it first
 * checks the camera's session and confirms the media page. Success opens the viewer, and most
 * failures end in resetView through finish.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

import app.catalog.Credentials;

import data.Repository;

import app.image.dao.Marker;

import presenter.LifecycleView;

import app.remote.IdFetch;
import app.remote.MediaRemote;

import entities.StatusCode;
import entities.IntervalResult;
import results.PluginStatus;
import results.SessionResult;
import entities.VrIntervalParams;

import scheduling.AppSchedulers;
import scheduling.ErrorHandlers;

import api.parsers.TimelapseApi;

import app.util2.TextUtils2;

import vm.s_2;
import vm.w_2;

import ym.c_2;

public class TimelapsePresenter extends FloorPlanPresenter {

    @Override
    public void cancel() {
        super.cancel();
        finish();
    }

    @Override
    public void resume(LifecycleView view) {
        hideActions((FloorPlanView) view);
    }

    /**
     * With a marker, the local record is found by parsing its item id as an int, so a non-numeric
     * id throws NumberFormatException. Without a marker it goes straight to plugin status.
     */
    @Override
    public void hideActions(FloorPlanView view) {
        super.hideActions(view);
        view.setLocked(true);
        if (currentMarker != null) {
            onMarkerLoaded(database.markerDao().getById(Integer.parseInt(currentMarker.getItemId())));
        } else {
            loadPluginStatus();
        }
    }

    private final TimelapseApi api;

    /**
     * Injected through TimelapseInjector.
     */
    Repository repository;

    IdFetch idFetch;

    MediaRemote mediaRemote;

    /**
     * Remote id of the local marker record; stays null when that id is blank.
     */
    private String markerId;

    /**
     * Comes from loaded credentials or from a confirmed capture status.
     */
    private String sessionId;

    TimelapsePresenter(FloorPlanMarker marker, TimelapseApi api) {
        super(marker, DeviceType.THETA_V);
        this.api = api;
    }

    private void fetchMarkerMedia(String media) {
        c_2 disposable = mediaRemote.fetchMedia(media)
                .D(AppSchedulers.io())
                .v(AppSchedulers.ui())
                .B(credentials -> onCredentialsLoaded((Credentials) credentials), ErrorHandlers.of(() -> finish()));
        disposables.e(disposable);
    }

    private void finish() {
        resetView();
    }

    @Override
    public boolean isSearchActive() {
        return true;
    }

    /**
     * Sets started first, so clearItems no longer starts a download. For example, markerId "m"
     * with a null sessionId fails the both-ids check and goes through checkCaptureStatus.
     */
    @Override
    public void setTimeRange(long start, long end) {
        started = true;
        if (TextUtils2.isNotBlank(markerId) && TextUtils2.isNotBlank(sessionId)) {
            startTimelapse(start, end);
        } else {
            checkCaptureStatus(start, end);
        }
    }

    @Override
    public void showEmpty() {
        if (view == null) {
            return;
        }
        view.loadEntry(currentMarker, CameraConnectPresenter.ShootMode.PHOTO, DeviceType.THETA_V);
    }

    @Override
    public void showPrevious() {
        resetView();
    }

    @Override
    public void hideHelp() {
        resetView();
    }

    /**
     * Becomes true on the first time range and never goes back.
     */
    private boolean started = false;

    @Override
    public void clearItems() {
        if (!started) {
            if (view == null) {
                return;
            }
            view.startDownload(currentMarker, api);
        }
    }

    /**
     * Asks the camera for its session, resolves it against the media page, then schedules or
     * finishes.
     */
    private void checkCaptureStatus(long start, long end) {
        c_2 disposable = api.getStatus2()
                .o(result -> resolveCapture(result))
                .D(AppSchedulers.io())
                .v(AppSchedulers.ui())
                .B(result -> onStatusChecked(start, end, (SessionResult) result), ErrorHandlers.of(() -> finish()));
        disposables.e(disposable);
    }

    /**
     * A successful result with a marker is kept only if the media page for that item and session
     * reports ready. Anything else passes through unchanged for onStatusChecked to judge.
     */
    private w_2 resolveCapture(SessionResult capture) {
        if (capture.isSuccess() && currentMarker != null) {
            return mediaRemote.fetchMediaPage(currentMarker.getItemId(), capture.getSessionId())
                    .u(ready -> keepIfTrue(capture, (Boolean) ready));
        }
        return s_2.t(capture);
    }

    /**
     * A false reply replaces the capture with SessionResult.empty().
     */
    private static SessionResult keepIfTrue(SessionResult capture, Boolean ready) {
        if (ready) {
            return capture;
        }
        return SessionResult.empty();
    }

    private void onStatusChecked(long start, long end, SessionResult capture) {
        if (capture.isSuccess()) {
            sessionId = capture.getSessionId();
            startTimelapse(start, end);
        } else {
            finish();
        }
    }

    private void closeDrawerWithMessage() {
        if (view == null) {
            return;
        }
        view.setDrawerOpen(false);
        view.showNotice(false, "");
    }

    /**
     * Plugin status is loaded even when the credentials failed, leaving sessionId unchanged.
     */
    private void onCredentialsLoaded(Credentials credentials) {
        if (credentials.isSuccess()) {
            sessionId = credentials.getSessionId();
        }
        loadPluginStatus();
    }

    private void showEmptyState() {
        showInitialState(PluginStatus.empty());
    }

    /**
     * The params built in startTimelapse go to the viewer only on SUCCESS; any other status
     * resets.
     */
    private void onCaptureFinished(VrIntervalParams params, IntervalResult result) {
        if (result.getStatus() == StatusCode.SUCCESS) {
            if (view == null) {
                return;
            }
            view.startViewer(currentMarker, api, params);
        } else {
            finish();
        }
    }

    @Override
    public void pause() {
        closeDrawerWithMessage();
        super.pause();
    }

    private void loadPluginStatus() {
        if (view == null) {
            return;
        }
        c_2 disposable = api.getPluginStatus()
                .D(AppSchedulers.io())
                .v(AppSchedulers.ui())
                .B(summary -> showInitialState(summary), ErrorHandlers.of(() -> showEmptyState()));
        disposables.e(disposable);
    }

    /**
     * A blank remote id fetches media keyed by the record's index as a string, so index 7 becomes
     * "7".
     */
    private void onMarkerLoaded(Marker marker) {
        if (!TextUtils2.isNotBlank(marker.getRemoteID())) {
            fetchMarkerMedia("" + marker.getIndex());
        } else {
            markerId = marker.getRemoteID();
            loadPluginStatus();
        }
    }

    /**
     * A value below 13 opens the drawer; 13 or more shows a notice titled with the marker title,
     * or "New Marker" when there is no marker. For example, 12 opens the drawer and 13 shows the
     * notice.
     */
    private void showInitialState(PluginStatus summary) {
        if (view == null) {
            return;
        }
        if (summary.isSuccess()) {
            if (summary.getValue() < 13) {
                view.setDrawerOpen(true);
            } else {
                String title = currentMarker == null ? "New Marker" : currentMarker.getTitle();
                view.showNotice(true, title);
            }
        } else {
            finish();
        }
    }

    /**
     * Needs at least one id, a looser check than the both-ids test in setTimeRange. The timestamp
     * is in whole seconds, so 5250 ms becomes 5.
     */
    private void startTimelapse(final long start, final long end) {
        if (TextUtils2.isNotBlank(markerId) || TextUtils2.isNotBlank(sessionId)) {
            long now = System.currentTimeMillis() / 1000;
            VrIntervalParams params = VrIntervalParams.builder()
                    .timestamp(now)
                    .start(start)
                    .end(end)
                    .sessionId(sessionId)
                    .markerId(markerId)
                    .build();
            c_2 disposable = api.scheduleCapture(params)
                    .D(AppSchedulers.io())
                    .v(AppSchedulers.ui())
                    .B(result -> onCaptureFinished(params, result), ErrorHandlers.of(this::finish));
            disposables.e(disposable);
        } else {
            finish();
        }
    }
}
