package capture;

import android.content.Context;
import camera.CameraApi;
import camera.CameraFactory;
import dagger.internal.Factory;
import java.util.function.BiFunction;
import javax.inject.Provider;

/**
 * Makes a mode's CaptureController with the camera factory and the application context.
 */
public final class CaptureControllerFactory implements Factory<CaptureController> {
    private final BiFunction<String, CameraFactory.ModeSource, CameraApi> cameraFactory;
    private final Provider<Context> context;

    private CaptureControllerFactory(BiFunction<String, CameraFactory.ModeSource, CameraApi> cameraFactory, Provider<Context> context) {
        this.cameraFactory = cameraFactory;
        this.context = context;
    }

    public static CaptureControllerFactory create(BiFunction<String, CameraFactory.ModeSource, CameraApi> cameraFactory, Provider<Context> context) {
        return new CaptureControllerFactory(cameraFactory, context);
    }

    @Override
    public CaptureController get() {
        return new CaptureController(cameraFactory, context.get());
    }
}
