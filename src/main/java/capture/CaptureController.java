package capture;

import android.content.Context;
import camera.CameraApi;
import camera.CameraFactory;
import java.util.function.BiFunction;

/**
 * Capture controller of one floor-plan mode component: makes its camera with the camera factory.
 */
public class CaptureController {
    private final BiFunction<String, CameraFactory.ModeSource, CameraApi> cameraFactory;
    private final Context context;

    public CaptureController(BiFunction<String, CameraFactory.ModeSource, CameraApi> cameraFactory, Context context) {
        this.cameraFactory = cameraFactory;
        this.context = context;
    }
}
