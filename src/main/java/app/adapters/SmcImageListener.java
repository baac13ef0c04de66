/*
 * Callbacks for an image being opened or toggled in selection.
 */
package app.adapters;

import app.image.dao.Floor;

public interface SmcImageListener {
    void onImageClick(Floor image);

    void onImageChecked(Floor image);
}
