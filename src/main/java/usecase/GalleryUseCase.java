package usecase;

import app.repository.ItemRepository;
import gallery.GalleryRepository;

/**
 * Gallery use case of one project.
 */
public class GalleryUseCase {
    private final ItemRepository items;
    private final GalleryRepository gallery;

    public GalleryUseCase(ItemRepository items, GalleryRepository gallery) {
        this.items = items;
        this.gallery = gallery;
    }
}
