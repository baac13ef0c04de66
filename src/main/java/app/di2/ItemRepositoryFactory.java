/*
 * Supplies ItemRepository from a RemoteItemSource taken from the provider on every get(); the
 * static BindingModule.bindItemRepository does the typing, so no module is kept.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.domain.ItemRepository;
import app.repository.RemoteItemSource;

public final class ItemRepositoryFactory implements Factory<ItemRepository> {
    private final Provider<?> provider;

    public ItemRepositoryFactory(Provider<?> provider) {
        this.provider = provider;
    }

    @Override
    public ItemRepository get() {
        return provideItemRepository((RemoteItemSource)this.provider.get());
    }

    /**
     * Static, so callers already holding a RemoteItemSource can bind it directly without creating
     * the factory.
     */
    public static ItemRepository provideItemRepository(RemoteItemSource remoteItemRepository) {
        return (ItemRepository)NullChecks.checkNotNull(BindingModule.bindItemRepository(remoteItemRepository));
    }

    public static ItemRepositoryFactory create(Provider<?> provider) {
        return new ItemRepositoryFactory(provider);
    }
}
