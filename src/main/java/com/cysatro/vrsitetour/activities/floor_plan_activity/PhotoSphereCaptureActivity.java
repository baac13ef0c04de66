/*
 * 360-photo capture on the floor plan. It supplies only a photo file and no secondary file, so the
 * base setupView checks the photo and deleteCapturedFiles removes only the photo. attach goes
 * straight to setupView. Once a capture is saved or discarded, the view reloads the current marker
 * in PHOTO mode, and finishing the capture needs no extra step.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.CaptureType;
import app.capture.DeviceType;
import presenter.LifecycleView;

import java.io.File;

public class PhotoSphereCaptureActivity extends MarkerCaptureBase {
    private final File photoFile;

    PhotoSphereCaptureActivity(FloorPlanMarker marker, final File photoFile, DeviceType deviceType) {
        super(marker, CaptureType.PHOTO_360, deviceType);
        this.photoFile = photoFile;
    }

    @Override
    public void attach(LifecycleView view) {
        setupView((FloorPlanView) view);
    }

    @Override
    public void setupView(FloorPlanView floorPlanView) {
        super.setupView(floorPlanView);
        floorPlanView.setSwitchEnabled(false);
        floorPlanView.setScrollEnabled(true);
        // Shows the current marker, which may be null when a new marker is being placed.
        floorPlanView.setCurrentItem(currentMarker);
    }

    @Override
    public void hideDialog() {
    }

    @Override
    File getPrimaryFile() {
        return photoFile;
    }

    @Override
    File getSecondaryFile() {
        return null;
    }

    @Override
    public void pause() {
        ((FloorPlanView) view).showImage(null);
        ((FloorPlanView) view).setScrollEnabled(false);
        // Runs after the image is cleared and scrolling is turned off, so the base can then reset
        // the remaining view flags.
        super.pause();
    }

    @Override
    protected void showSavedCapture() {
        // When the view is detached, nothing is loaded.
        if (view == null) return;
        ((FloorPlanView) view).loadEntry(currentMarker, CameraConnectPresenter.ShootMode.PHOTO, mapMode);
    }

    @Override
    protected void finishCaptureFlow() {
    }
}
