package markeraccess;

import app.repository.ItemRepository;

/**
 * Saves markers through the application-wide item repository.
 */
public class MarkerSaver {
    private final ItemRepository items;

    public MarkerSaver(ItemRepository items) {
        this.items = items;
    }
}
