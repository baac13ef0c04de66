package api.parsers;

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
    public Single checkItems(List markerIds, List thetaIds) {
        return createTimelapse(markerIds, thetaIds);
    }
}
