package app.camera2;

import android.hardware.Camera;

import utils.PictureData;

/**
 * The phone camera of the ghost-image screen: opens the back or the front camera, switches between
 * them and takes a picture.
 */
@SuppressWarnings("deprecation")
public final class CameraHelper {
    private static int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    private CameraHelper() {
    }

    public static Camera openCamera() {
        return Camera.open(cameraId);
    }

    /**
     * Releases this camera; the next openCamera opens the other one, when the phone has two.
     */
    public static void switchCamera(Camera camera) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
        if (Camera.getNumberOfCameras() > 1) {
            cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        }
    }

    /**
     * The JPEG goes to the listener with a name of its time and the rotation code it was taken at.
     */
    public static void takePicture(Camera camera, PictureSavedListener listener, int orientation) {
        camera.takePicture(null, null, (data, taken) -> {
            listener.onPictureReady(new PictureData(data, "IMG_" + System.currentTimeMillis() + ".jpg", orientation));
            taken.startPreview();
        });
    }

    public interface PictureSavedListener {
        void onPictureReady(PictureData pictureData);
    }
}
