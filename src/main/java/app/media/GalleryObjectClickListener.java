/*
 * Receives MediaGalleryAdapter's callbacks: item clicks in mode 1, otherwise selection-mode start
 * and selection changes.
 */
package app.media;

import app.image.dao.GalleryItem;

public interface GalleryObjectClickListener {

    void onGalleryItemClick(GalleryItem galleryObject, int position);

    void onGallerySelectionChanged(GalleryItem galleryObject, int selectedPos);

    void onSelectionModeStarted();
}
