package app.adapters;

import app.camera.Camera;

/**
 * Called with the camera whose item changed.
 */
public interface ItemChangeListener {
    void onItemChanged(Camera camera);
}
