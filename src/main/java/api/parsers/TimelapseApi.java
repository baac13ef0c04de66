package api.parsers;

import camera.CameraApi;

import entities.CameraState;
import entities.ImagesRemainingResult;
import entities.IntervalResult;
import entities.PluginState;
import entities.ThetaIdResult;
import entities.VoidResult;
import entities.VrIntervalParams;

import java.util.List;

import vm.Completable;
import vm.Single;

/**
 * Timelapse operations added on top of CameraApi. Single actions return s_2, while continuing
 * image and status updates return b_2.
 */
public interface TimelapseApi extends CameraApi {
    Single<ThetaIdResult> getStatus2();

    Single<ImagesRemainingResult> getPluginStatus();

    Single<IntervalResult> scheduleCapture(VrIntervalParams params);

    Single<Boolean> stopCapture();

    Single<IntervalResult> resumeCapture();

    Single<PluginState> refreshStatus();

    Single<VoidResult> deleteImages(List imgNames);

    Completable observeImages();

    Completable observeStatus();

    /**
     * The image names and the metadata are passed as separate lists.
     */
    Single<CameraState> createTimelapse(List imgNames, List metadata);

    /** The download of the frame with this id (from the path the plug-in listed it under): its last response, which carries the whole picture. */
    default Single<camera.CommandResponse> fetchCommand(String fileId) {
        return Single.wrap(download(model.Capture.pathOf(fileId)).lastOrError());
    }
}
