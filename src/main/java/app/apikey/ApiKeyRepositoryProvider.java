/*
 * Builds a new ApiKeys instance on every get call. It pulls a client and a network checker from
 * the two a_2 providers and hands them to the factory. The providers' values are cast, so they
 * must yield an ApiService and a NetworkChecker. provideApiKeys passes the new repository through
 * b_2.d before returning it.
 */
package app.apikey;

import app.api.ApiService;
import app.api.NetworkChecker;

import um.b_2;
import um.c_2;

import un.a_2;

public final class ApiKeyRepositoryProvider implements c_2<ApiKeys> {

    private final ApiKeyRepositoryFactory factory;
    private final a_2 clientProvider;
    private final a_2 monitorProvider;

    public ApiKeyRepositoryProvider(ApiKeyRepositoryFactory factory, a_2 clientProvider, a_2 monitorProvider) {
        this.factory = factory;
        this.clientProvider = clientProvider;
        this.monitorProvider = monitorProvider;
    }

    public static ApiKeyRepositoryProvider create(ApiKeyRepositoryFactory factory,
                                                  a_2 clientProvider, a_2 monitorProvider) {
        return new ApiKeyRepositoryProvider(factory, clientProvider, monitorProvider);
    }

    public static ApiKeys provideApiKeys(ApiKeyRepositoryFactory factory, ApiService client, NetworkChecker monitor) {
        return b_2.d(factory.createRepository(client, monitor));
    }

    @Override
    public ApiKeys get() {

        return provideApiKeys(factory, (ApiService) clientProvider.get(), (NetworkChecker) monitorProvider.get());
    }
}
