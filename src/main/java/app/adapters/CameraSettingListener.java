/*
 * Callback for a click on the camera setting of an extended feature item.
 */
package app.adapters;

public interface CameraSettingListener {
    void onCameraSettingClick(app.image.dao.ExtendedFeatureItem item);
}
