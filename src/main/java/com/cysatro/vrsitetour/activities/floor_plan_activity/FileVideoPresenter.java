package com.cysatro.vrsitetour.activities.floor_plan_activity;

import androidx.annotation.NonNull;

import app.capture.CaptureType;
import app.capture.DeviceType;

import presenter.LifecycleView;

import java.io.File;

/**
 * Presenter for a saved video; as in the other video modes, the thumbnail is the primary file and
 * the video the secondary file.
 */
public class FileVideoPresenter extends MarkerCaptureBase {

    private final File videoFile;
    private final File thumbnailFile;

    FileVideoPresenter(FloorPlanMarker markerSelected, File file, File thumbnail) {
        super(markerSelected, CaptureType.VIDEO_REGULAR, DeviceType.DEVICE_CAMERA);
        videoFile = file;
        thumbnailFile = thumbnail;
    }

    @Override
    public void attach(@NonNull LifecycleView view) {
       setupView((FloorPlanView) view);
    }

    @Override
    public void setupView(@NonNull FloorPlanView view) {
        super.setupView(view);
        File videoFile = getSecondaryFile();
        // The tour name, switch lock, highlight and current item are set only when the video
        // file exists; otherwise the view keeps the base setup.
        if (null != videoFile && videoFile.exists()) {
            view.setTourName(videoFile.getPath());
            view.setSwitchEnabled(false);
            view.setHighlighted(true);
            // show up the icon
            view.setCurrentItem(currentMarker);
        }
    }

    @Override
    File getPrimaryFile() {
        return thumbnailFile;
    }

    @Override
    File getSecondaryFile() {
        return videoFile;
    }

    @Override
    protected void showSavedCapture() {
        if (null == view) {
            return;
        }

        view.showThumbnail(currentMarker);
    }

    /**
     * The video flow needs no final step, unlike the photo flow, which shows the title.
     */
    @Override
    protected void finishCaptureFlow() {
        // Nothing to do here
    }
}
