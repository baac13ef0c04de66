/*
 * Streams a sensor's InputStream into the floor-plan view and cycles through three states in
 * reloadItems using streamStarted and awaitingRestart. The first reload enables touch, picks the
 * ghost image and shows the stream. The next reload, while the stream is running, clears the flag
 * and delegates to the superclass. resetViews on a running stream sets awaitingRestart, so the
 * following reload reloads the entry in PHOTO mode instead of starting the stream again. Each time
 * the stream is shown, a busy animation runs and is turned off after 250 ms.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;

import app.capture.DeviceType;
import app.core.PreferenceStore;
import rx.ErrorHandlers;
import rx.RxSchedulers;
import presenter.LifecycleView;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class SensorStreamCaptureActivity extends FloorPlanPhotoPresenter {
    /**
     * Assigned from outside through SensorStreamSetters.
     */
    Context context2;
    private final InputStream videoStream;
    private boolean streamStarted = false;
    private boolean awaitingRestart = false;
    /**
     * Device type passed to loadEntry when the view is reloaded after a reset.
     */
    private final DeviceType streamDeviceType;

    SensorStreamCaptureActivity(FloorPlanMarker marker, DeviceType mediaType, InputStream stream) {
        super(marker, mediaType);
        this.videoStream = stream;
        this.streamDeviceType = mediaType;
    }

    @Override
    public void attach(LifecycleView view) {
        setupView((FloorPlanView) view);
    }

    @Override
    public void setupView(FloorPlanView floorPlanView) {
        super.setupView(floorPlanView);
        floorPlanView.showTutorial();
    }

    @Override
    public void onVideoSelected() {
        super.onVideoSelected();
        if (view == null) return;
        // When the view reports ready, the current marker's annotation is shown; otherwise the
        // view is reset.
        if (((FloorPlanView) view).isReady()) {
            ((FloorPlanView) view).showAnnotation(currentMarker);
        } else {
            resetView();
        }
    }

    @Override
    public void showRetry() {
        resetViews();
    }

    @Override
    public void resetViews() {
        super.resetViews();
        // Does nothing beyond the superclass reset unless the stream was started.
        if (!streamStarted) return;
        streamStarted = false;
        // The next reloadItems reloads the entry instead of restarting the stream.
        awaitingRestart = true;
        ((FloorPlanView) view).setAnimating(true);
        ((FloorPlanView) view).setTouchEnabled(false);
        ((FloorPlanView) view).setRefreshing(false);
        ((FloorPlanView) view).setRotationEnabled(false);
        ((FloorPlanView) view).setOverlayVisible(false);
    }

    @Override
    public void showEmpty() {
        resetView();
    }

    @Override
    public boolean isSearchActive() {
        return true;
    }

    private void scheduleHideProgress() {
        // The timer fires once on the io scheduler. The animation stops on the main thread, and
        // the subscription is cancelled with the presenter's disposables.
        Disposable subscription = Single.timer(250L, TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        boolean isBusy = false;
                        ((FloorPlanView) view).setAnimating(isBusy);
                    }
                }, ErrorHandlers.defaultHandler());
        disposables.add(subscription);
    }

    @Override
    public void reloadItems() {
        // No reload happens once either limit flag from the superclass is set.
        if (imageLimitReached || markerLimitReached) return;
        if (streamStarted) {
            streamStarted = false;
            super.reloadItems();
        } else if (awaitingRestart) {
            awaitingRestart = false;
            ((FloorPlanView) view).loadEntry(currentMarker, CameraConnectPresenter.ShootMode.PHOTO, streamDeviceType);
        } else {
            ((FloorPlanView) view).setTouchEnabled(true);
            ((FloorPlanView) view).setRefreshing(true);
            // The ghost-image preference decides whether the current marker is shown over the live
            // stream or whether no item is shown.
            boolean showGhost = new PreferenceStore(((FloorPlanView) view).getDialog()).isGhostImageEnabled();
            if (showGhost) {
                ((FloorPlanView) view).setCurrentItem(currentMarker);
            } else {
                ((FloorPlanView) view).setCurrentItem(null);
            }
            showStream(videoStream);
            ((FloorPlanView) view).setRotationEnabled(true);
            // Set after the stream is shown, so the next reloadItems takes the superclass branch.
            streamStarted = true;
        }
    }

    private void showStream(InputStream stream) {
        if (view == null) return;
        ((FloorPlanView) view).displayImageStream(stream);
        ((FloorPlanView) view).setAnimating(true);
        scheduleHideProgress();
    }
}
