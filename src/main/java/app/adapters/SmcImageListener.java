package app.adapters;

import app.image.dao.SmcImage;

/**
 * Click and check callbacks for a single image.
 */
public interface SmcImageListener {
    void onImageClick(SmcImage image);

    void onImageChecked(SmcImage image);
}
