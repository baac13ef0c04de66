package api.parsers;

import camera.CameraApi;

import entities.VrIntervalParams;

import java.util.List;

import vm.b_2;
import vm.s_2;

/**
 * Timelapse operations added on top of CameraApi. Single actions return s_2, while continuing
 * image and status updates return b_2.
 */
public interface TimelapseApi extends CameraApi {
    s_2 getStatus2();

    s_2 getPluginStatus();

    s_2 scheduleCapture(VrIntervalParams params);

    s_2 stopCapture();

    s_2 resumeCapture();

    s_2 refreshStatus();

    s_2 deleteImages(List imgNames);

    b_2 observeImages();

    b_2 observeStatus();

    /**
     * The image names and the metadata are passed as separate lists.
     */
    s_2 createTimelapse(List imgNames, List metadata);
}
