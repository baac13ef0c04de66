/*
 * Holds the item repository passed to its package-private constructor in a final field.
 */
package di.factories;

import contracts.ServiceFactoryContract;

import app.repository.ItemRepository;

public class ServiceFactory implements ServiceFactoryContract {
    private final ItemRepository apiClient;

    ServiceFactory(ItemRepository apiClient) {
        this.apiClient = apiClient;
    }
}
