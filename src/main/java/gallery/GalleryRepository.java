package gallery;

import app.repository.ItemRepository;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Gallery of one project: media on the device with their items.
 */
public class GalleryRepository {
    private final Database media;
    private final ItemRepository items;

    public GalleryRepository(Database media, ItemRepository items) {
        this.media = media;
        this.items = items;
    }
}
