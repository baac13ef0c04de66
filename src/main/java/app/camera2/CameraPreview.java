package app.camera2;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The live preview of a camera; tells the listener the preview's size once it runs.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final PreviewSizeListener listener;
    private final Camera camera;

    public CameraPreview(Context context, PreviewSizeListener listener, Camera camera) {
        super(context);
        this.listener = listener;
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            Camera.Size size = camera.getParameters().getPreviewSize();
            listener.onPreviewSizeChanged(size.width, size.height);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public interface PreviewSizeListener {
        void onPreviewSizeChanged(int width, int height);
    }
}
