/*
 * 360-video capture with a photo as the primary file and the video as the secondary file. The base
 * setupView therefore checks the video, saveMediaRecord names the row after the video and uses the
 * photo path as its thumbnail, and deleteCapturedFiles removes both files. The extra view setup
 * runs only when the video exists. Once a capture is saved or discarded, the current marker is
 * reloaded in VIDEO mode.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.CaptureType;
import app.capture.DeviceType;
import presenter.LifecycleView;

import java.io.File;

public class VideoSphereCaptureActivity extends MarkerCaptureBase {
    private final File photoFile;
    private final File videoFile;

    VideoSphereCaptureActivity(FloorPlanMarker marker, final File photoFile, final File videoFile) {
        super(marker, CaptureType.VIDEO_360, DeviceType.THETA_V);
        this.photoFile = photoFile;
        this.videoFile = videoFile;
    }

    @Override
    public void attach(LifecycleView view) {
        setupView((FloorPlanView) view);
    }

    @Override
    public void setupView(FloorPlanView floorPlanView) {
        super.setupView(floorPlanView);
        File videoFile = getSecondaryFile();
        // When there is no video file, the base has already shown the saved capture, so this setup
        // is skipped.
        if (videoFile != null && videoFile.exists()) {
            // The tour name shown is the video file's full path.
            floorPlanView.setTourName(videoFile.getPath());
            floorPlanView.setSwitchEnabled(false);
            floorPlanView.setHighlighted(true);
            floorPlanView.setCurrentItem(currentMarker);
        }
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void refreshList() {
        super.refreshList();
    }

    @Override
    File getPrimaryFile() {
        return photoFile;
    }

    @Override
    File getSecondaryFile() {
        return videoFile;
    }

    @Override
    protected void showSavedCapture() {
        ((FloorPlanView) view).loadEntry(currentMarker, CameraConnectPresenter.ShootMode.VIDEO, mapMode);
    }

    @Override
    protected void finishCaptureFlow() {
    }
}
