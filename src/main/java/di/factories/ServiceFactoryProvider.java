/*
 * A Dagger Factory whose get() builds a new ServiceFactory on every call from the item repository
 * its single raw provider supplies, casting the provided object; newServiceFactory reaches the
 * package-private constructor.
 */
package di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.ItemRepository;

public final class ServiceFactoryProvider implements Factory {
    private final Provider clientProvider;

    public ServiceFactoryProvider(Provider clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static ServiceFactoryProvider create(Provider clientProvider) {
        return new ServiceFactoryProvider(clientProvider);
    }

    public static ServiceFactory newServiceFactory(ItemRepository apiClient) {
        return new ServiceFactory(apiClient);
    }

    @Override
    public ServiceFactory get() {
        return newServiceFactory((ItemRepository)this.clientProvider.get());
    }
}
