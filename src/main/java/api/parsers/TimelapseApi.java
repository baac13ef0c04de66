package api.parsers;

import camera.CameraApi;

import entities.VrIntervalParams;

import java.util.List;

import vm.Completable;
import vm.Single;

/**
 * Timelapse operations added on top of CameraApi. Single actions return s_2, while continuing
 * image and status updates return b_2.
 */
public interface TimelapseApi extends CameraApi {
    Single getStatus2();

    Single getPluginStatus();

    Single scheduleCapture(VrIntervalParams params);

    Single stopCapture();

    Single resumeCapture();

    Single refreshStatus();

    Single deleteImages(List imgNames);

    Completable observeImages();

    Completable observeStatus();

    /**
     * The image names and the metadata are passed as separate lists.
     */
    Single createTimelapse(List imgNames, List metadata);
}
