package usecase;

import app.repository.ItemRepository;

/**
 * Panorama use case of one project.
 */
public class PanoramaUseCase {
    private final MediaUseCase media;
    private final ItemRepository items;

    public PanoramaUseCase(MediaUseCase media, ItemRepository items) {
        this.media = media;
        this.items = items;
    }
}
