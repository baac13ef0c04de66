package project;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.ItemRepository;

/**
 * Binds the ItemDataSource of a project component.
 */
public final class ItemDataSourceBindingFactory implements Factory<ItemRepository> {
    private final Provider<ItemRepository> impl;

    private ItemDataSourceBindingFactory(Provider<ItemRepository> impl) {
        this.impl = impl;
    }

    public static ItemDataSourceBindingFactory create(Provider<ItemRepository> impl) {
        return new ItemDataSourceBindingFactory(impl);
    }

    @Override
    public ItemRepository get() {
        return impl.get();
    }
}
