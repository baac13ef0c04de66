package usecase;

import app.repository.ItemRepository;

/**
 * Photo use case of one project.
 */
public class PhotoUseCase {
    private final MediaUseCase media;
    private final ItemRepository items;

    public PhotoUseCase(MediaUseCase media, ItemRepository items) {
        this.media = media;
        this.items = items;
    }
}
