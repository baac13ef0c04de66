package usecase;

import app.repository.ItemRepository;

/**
 * Level use case of one project.
 */
public class LevelUseCase {
    private final ItemRepository items;

    public LevelUseCase(ItemRepository items) {
        this.items = items;
    }
}
