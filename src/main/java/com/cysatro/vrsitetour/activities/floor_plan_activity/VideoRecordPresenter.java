/*
 * Records a video from the device camera for up to 30 counted ticks and saves it against the
 * current floor-plan marker. The first reloadItems starts a countdown. Tick 0 switches the view
 * into recording mode and each tick updates the progress. Either tick 30 or a later reloadItems
 * once the count is past 2 ends the recording as a success, which generates a thumbnail and saves
 * outputFile with the view's cache file. pause, a lost view or a timer error end it as a failure,
 * which deletes the cache file. recording, countdown and countdownDisposable are the state that
 * keeps these paths apart.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.CameraMode;
import app.capture.DeviceType;
import app.capture.IndicatorStyle;

import java.io.File;
import java.util.concurrent.TimeUnit;

import an.Consumer;
import an.Function;
import an.Predicate;

import presenter.LifecycleView;

import rx.Actions;
import rx.Schedulers;

import vm.Observable;

import ym.Disposable;

public class VideoRecordPresenter extends FloorPlanPresenter implements FloorPlanPresenter.MediaSaveCallback {

    /**
     * Destination given to generateThumbnailAndSave when a recording ends successfully.
     */
    private final File outputFile;
    /**
     * Holds the last tick value. reloadItems compares it with 2 to decide whether a second trigger
     * stops the recording, and stopRecording resets it to 0.
     */
    private int countdown = 0;
    /**
     * Set true on tick 0 and false in stopRecording.
     */
    private boolean recording;
    /**
     * Never set back to null, so after one countdown reloadItems will not start another on this
     * instance.
     */
    private Disposable countdownDisposable;
    /**
     * Fetched from the view on the first stop and reused afterwards.
     */
    private File cacheFile;

    VideoRecordPresenter(FloorPlanMarker request, File outputFile) {
        super(request, DeviceType.DEVICE_CAMERA);
        this.outputFile = outputFile;
    }


    /**
     * Skips null or missing files; the result of delete is not checked.
     */
    private void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns the view to the circle indicator with progress, back, swipe and touch turned off.
     */
    private void resetRecordingUi() {

        if (view == null) {
            return;
        }

        getView().setSwipeEnabled(false);
        getView().setBackVisible(false);
        getView().hideProgress();
        getView().setTouchEnabled(false);
        getView().setLayer(IndicatorStyle.NORMAL_WHILE_CIRCLE);

    }

    /**
     * The timer emits 0, 1, 2 and so on. Each value reaches the consumer; the predicate below
     * ends the timer after the value 30.
     */
    private void startCountdown() {
        if (view != null) {
            getView().setSearchVisible(false);
        }

        // Ticks once per second until 30 seconds have been recorded.
        Observable<Integer> countdownTimer =
                Observable.C(1L, TimeUnit.SECONDS).F(
                        new Function<Long, Integer>() {
                            @Override
                            public Integer apply(Long count) {
                                // Count 7 gives 7.
                                return (int)(0 + count);
                            }
                        }
                )
                        .R(
                                new Predicate<Integer>() {
                                    @Override
                                    public boolean a(Integer n) {
                                        return n == 30;
                                    }
                                });

        countdownDisposable = countdownTimer.O(Schedulers.mainThread()).G(Schedulers.mainThread())
                .L(
                        new Consumer<Integer>() {
                            @Override
                            public void a(Integer n) {
                                // The count is stored before the view check, so reloadItems sees
                                // the latest value.
                                setCountdown(VideoRecordPresenter.this, n);
                                if (view == null) {
                                    // If the view is lost mid-countdown, the recording ends as a
                                    // failure and the cache file is deleted.
                                    stopRecordingFor(VideoRecordPresenter.this, false);
                                    return;
                                }
                                // Tick 0 switches the view into recording mode and marks recording
                                // true.
                                if (n == 0) {
                                    getView().isFinished();
                                    getView().setSwipeEnabled(true);
                                    getView().setLayer(IndicatorStyle.RED_SQUARE_WHILE_RECORDING);
                                    setRecording(VideoRecordPresenter.this, true);
                                }

                                getView().setProgress(n);

                                // Tick 30 ends the recording as a success from inside this
                                // callback.
                                if (n == 30) {
                                    stopRecording(true);
                                }
                            }
                        },
                        Actions.errorHandler(
                                new Runnable() {
                                    @Override
                                    public final void run() {
                                        // A timer error ends the recording as a failure.
                                        stopRecordingFor(VideoRecordPresenter.this, false);
                                    }
                                }
                        )
                );
        subscriptions.e(countdownDisposable);
    }

    /**
     * Either ending releases the countdown, clears recording and the count, and resets the UI. On
     * success the cached clip is saved to outputFile through generateThumbnailAndSave with this as
     * callback; on failure search is shown and the cache file is deleted.
     */
    private void stopRecording(boolean success) {

        if (countdownDisposable != null) {
            countdownDisposable.c();
        }
        recording = false;
        countdown = 0;


        if (cacheFile == null) {
            if (view != null) {
                // With no view, cacheFile stays null, and the save or the delete receives null.
                cacheFile = getView().getCacheFile();
            }
        }

        if (success) {
            generateThumbnailAndSave(outputFile, cacheFile, this);
            resetRecordingUi();
        } else {
            if (view != null) {
                getView().setSearchVisible(true);
            }
            deleteFile(cacheFile);
            resetRecordingUi();
        }
    }


    /**
     * Callback from generateThumbnailAndSave; writes the saved files against the current marker
     * and is skipped once the view is gone.
     */
    @Override
    public void onSaved(File file, File videoFile) {
        if (view == null) {
            return;
        }
        getView().writeFiles(currentMarker, file, videoFile);
    }

    /**
     * Requires a FloorPlanView; any other LifecycleView fails the cast.
     */
    @Override
    public void attach(LifecycleView view) {
        setupView((FloorPlanView) view);
    }



    /**
     * Sets up the pre-recording layout: video scene, back button, loading state, red circle
     * indicator, map shown and no current item.
     */
    @Override
    public void setupView(FloorPlanView uiDelegate) {

        super.setupView(uiDelegate);
        uiDelegate.showScene(CameraMode.VIDEO);
        uiDelegate.setBackVisible(true);
        uiDelegate.setLoadingState(true, true);
        uiDelegate.setLayer(IndicatorStyle.RED_CIRCLE_PRE_RECORDING);
        uiDelegate.setOverlayVisible(false);
        uiDelegate.setMapVisible(true);
        uiDelegate.setCurrentItem(null);

    }

    @Override
    public void onPhotoSelected() {
        super.onPhotoSelected();
        if (view == null) {
            return;
        }
        getView().showTutorial();
        getView().showNextItem(currentMarker);
    }


    /**
     * Resets instead of calling the base retry when no countdown has been started.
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

    }




    /**
     * Pausing always ends as a failure, so the cache file is deleted even when no recording was
     * running.
     */
    @Override
    public void pause() {
        stopRecording(false);
        super.pause();
    }

    /**
     * The first trigger hides the map and starts a countdown. A later trigger stops the recording
     * as a success only once the count is past 2; for example, count 2 is ignored and count 3
     * saves.
     */
    @Override
    public void reloadItems() {

        super.reloadItems();

        if (view == null) {
            return;
        }

        if (imageLimitReached || markerLimitReached) {
            return;
        }

        if (!recording && countdownDisposable == null) {
            getView().setMapVisible(false);
            startCountdown();
        } else if (countdown > 2) {
            stopRecording(true);
        }


    }

    /**
     * These static accessors let the anonymous timer callbacks write the presenter's fields and
     * call stopRecording.
     */
    static void setCountdown(VideoRecordPresenter p, int count) {
        p.countdown = count;
    }

    static void setRecording(VideoRecordPresenter p, boolean recording) {
        p.recording = recording;
    }

    static void stopRecordingFor(VideoRecordPresenter p, boolean success) {
        p.stopRecording(success);
    }


}
