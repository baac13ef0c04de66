package item;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.ItemRepository;

/**
 * Item data of a project: the application-wide item repository.
 */
public final class ItemDataSourceFactory implements Factory<ItemRepository> {
    private final Provider<ItemRepository> items;

    private ItemDataSourceFactory(Provider<ItemRepository> items) {
        this.items = items;
    }

    public static ItemDataSourceFactory create(Provider<ItemRepository> items) {
        return new ItemDataSourceFactory(items);
    }

    @Override
    public ItemRepository get() {
        return items.get();
    }
}
