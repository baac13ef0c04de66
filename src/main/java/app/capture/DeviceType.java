/*
 * Capture devices, each listing the camera modes it supports, in order. Only THETA_S lacks VIDEO.
 */
package app.capture;

public enum DeviceType {
    DEVICE_CAMERA(new CameraMode[]{CameraMode.VIDEO, CameraMode.PHOTO}),
    THETA_S(new CameraMode[]{CameraMode.PHOTO}),
    THETA_V(new CameraMode[]{CameraMode.VIDEO, CameraMode.PHOTO});

    private final CameraMode[] supportedModes;

    DeviceType(CameraMode[] supportedModes) {
        this.supportedModes = supportedModes;
    }

    /**
     * Returns the enum's own array, so a change made by one caller is seen by every later caller.
     */
    public CameraMode[] getSupportedModes() {
        return supportedModes;
    }
}
