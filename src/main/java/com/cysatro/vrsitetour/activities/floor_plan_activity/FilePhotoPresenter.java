/*
 * Presents a photo already saved to a file for the selected marker, as a regular photo capture
 * from the camera device. The file is the primary file and there is no secondary one. Setup hides
 * the overlay, showing the saved capture closes the dialog and shows the marker thumbnail, and
 * finishing the flow shows the marker title.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import androidx.annotation.NonNull;

import app.capture.CaptureType;
import app.capture.DeviceType;

import presenter.LifecycleView;

import java.io.File;

public class FilePhotoPresenter extends MarkerCaptureBase {

    private final File photoFile;

    FilePhotoPresenter(FloorPlanMarker markerSelected, File file) {
        super(markerSelected, CaptureType.PHOTO_REGULAR, DeviceType.DEVICE_CAMERA);
        photoFile = file;
    }

    @Override
    public void attach(@NonNull LifecycleView view) {
        setupView((FloorPlanView) view);
    }

    @Override
    public void setupView(@NonNull FloorPlanView view) {
        super.setupView(view);
        view.setOverlayVisible(false);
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
        view.setBackVisible(false);
        view.setTouchEnabled(false);
        super.pause();
    }

    @Override
    protected void showSavedCapture() {
        // With no view attached there is nothing to update.
        if (null == view) {
            return;
        }

        view.dismissDialog();
        view.showThumbnail(currentMarker);
    }

    @Override
    protected void finishCaptureFlow() {
        view.showTitle(currentMarker);
    }
}
