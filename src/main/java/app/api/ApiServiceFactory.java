/*
 * Supplies the ApiService: get() takes a ConfiguredApiCall from configuredCallProvider, passes it
 * through ApiModule.bindApiService and then through um.b_2.d, and casts the returned value to
 * ApiService.
 */
package app.api;

public final class ApiServiceFactory implements um.c_2 {
    private final ApiModule module;
    private final un.a_2 configuredCallProvider;

    public ApiServiceFactory(ApiModule module, un.a_2 configuredCallProvider) {
        this.module = module;
        this.configuredCallProvider = configuredCallProvider;
    }

    @Override
    public ApiService get() {
        return provideApiService(this.module, (ConfiguredApiCall) this.configuredCallProvider.get());
    }

    /**
     * Static so it can be called with a module and client already in hand, without creating a
     * factory.
     */
    public static ApiService provideApiService(ApiModule instance, ConfiguredApiCall apiClient) {
        return (ApiService) um.b_2.d(instance.bindApiService(apiClient));
    }

    public static ApiServiceFactory create(ApiModule module, un.a_2 configuredCallProvider) {
        return new ApiServiceFactory(module, configuredCallProvider);
    }
}
