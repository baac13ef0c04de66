/*
 * Shows the camera photo scene for the selected marker with a 15-second timeout. If no capture
 * starts in time, it falls back to the marker thumbnail with the back button and touch turned off.
 * setupView arms the timeout, and showSearch re-arms it until a snap sets hasStarted; after that,
 * search no longer re-arms it and later snaps return early. timeoutDisposable holds the pending
 * timeout so that cancelTimeout, a snap or video selection can cancel it.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import androidx.annotation.NonNull;

import app.capture.CameraMode;
import app.capture.DeviceType;
import app.core.PreferenceStore;

import presenter.LifecycleView;

import rx.ErrorHandler;
import rx.SchedulerProvider;

import vm.b_2;

import ym.c_2;

import java.util.concurrent.TimeUnit;

public class FloorPlanTimeoutPresenter extends FloorPlanPresenter {

    /**
     * Set by the first accepted snap and never cleared in this class; it blocks both re-arming and
     * repeat snaps.
     */
    private boolean hasStarted;
    private c_2 timeoutDisposable;

    FloorPlanTimeoutPresenter(FloorPlanMarker markerSelected) {
        super(markerSelected, DeviceType.DEVICE_CAMERA);
        hasStarted = false;
    }

    private void startTimeout() {
        // Cancelling first means re-arming never leaves an earlier timeout pending alongside the
        // new one.
        cancelTimeout();
        timeoutDisposable = b_2.m(15, TimeUnit.SECONDS)
                .l(SchedulerProvider.background())
                .h(SchedulerProvider.main())
                .j(() -> {
                    if (null == view) {
                        return;
                    }
                    view.setBackVisible(false);
                    view.setTouchEnabled(false);
                    view.setOverlayVisible(false);
                    view.showThumbnail(currentMarker);
                }, ErrorHandler.wrap(() -> {
                    if (null == view) {
                        return;
                    }

                    view.setBackVisible(false);
                    view.setTouchEnabled(false);
                    view.showThumbnail(currentMarker);
                }));
        compositeDisposable.e(timeoutDisposable);
    }

    private void cancelTimeout() {
        if (null != timeoutDisposable) {
            // Nulling the field makes a second cancel a no-op.
            timeoutDisposable.c();
            timeoutDisposable = null;
        }
    }

    @Override
    public void attach(@NonNull LifecycleView view) {
        setupView((FloorPlanView) view);
    }

    @Override
    public void setupView(@NonNull FloorPlanView view) {
        super.setupView(view);
        view.showScene(CameraMode.PHOTO);
        view.setArrowVisible(false);
        view.setBackVisible(true);
        view.setMapVisible(true);
        startTimeout();
    }

    @Override
    public void resume(@NonNull LifecycleView view) {
        hideActions((FloorPlanView) view);
    }

    @Override
    public void hideActions(@NonNull FloorPlanView view) {
        super.hideActions(view);

        // show up the icon
        PreferenceStore preferenceStore = new PreferenceStore(view.getDialog());
        // The ghost-image preference decides whether the marker becomes the current item; null
        // clears it.
        if(preferenceStore.isGhostImageEnabled())
            view.setCurrentItem(currentMarker);
        else
            view.setCurrentItem(null);
    }

    @Override
    public void onVideoSelected() {
        super.onVideoSelected();

        // Only the pending timeout is cancelled here; the field keeps its handle until the next
        // cancelTimeout.
        if (null != timeoutDisposable) {
            timeoutDisposable.c();
        }
        if (view.isInteractive()) {
            view.highlightItem(currentMarker);
        }
    }

    @Override
    public void showRetry() {
        resetViews();
    }

    @Override
    public void resetViews() {
        view.setBackVisible(false);
        view.setTouchEnabled(false);
        view.setOverlayVisible(false);
        view.showThumbnail(currentMarker);
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Restarts the 15-second timer each time search is shown, unless capture has started.
     */
    @Override
    public void showSearch() {
        if (hasStarted) {
            return;
        }
        startTimeout();
    }

    @Override
    public void pause() {
        // With no view, pause returns before reaching super.pause.
        if (null == view) {
            return;
        }

        view.hideProgress();
        view.setArrowVisible(true);
        view.setMapVisible(false);
        super.pause();
    }

    @Override
    public void onSnapButtonClicked() {
        super.onSnapButtonClicked();

        if (null == view) {
            return;
        }
        // hasStarted makes the snap one-shot, and the two limit flags come from the base
        // presenter.
        if (hasStarted || imageLimitReached || markerLimitReached) {
            return;
        }

        cancelTimeout();

        // Auto-rotate is turned on only when no marker is selected, before the viewer opens.
        if (null == currentMarker) {
            view.setAutoRotate(true);
        }
        view.showViewer();
        hasStarted = true;
    }

}
