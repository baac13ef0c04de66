package api.parsers;

import entities.CameraState;

import java.util.List;

import vm.Single;

/**
 * The OSC v2 camera with its time-lapse plug-in (CaptureView) under the name the camera screens use.
 */
public class ThetaHttpConnector extends CaptureView {

    public static ThetaHttpConnector create() {
        return new ThetaHttpConnector();
    }

    /** The plug-in's pictures of these markers and sessions still on the camera (a CameraState). */
    public Single<CameraState> checkItems(List markerIds, List thetaIds) {
        return createTimelapse(markerIds, thetaIds);
    }
}
