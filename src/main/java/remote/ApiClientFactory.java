package remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.api.ApiService;

/**
 * The client the graph talks to the server with: the App's ApiService.
 */
public final class ApiClientFactory implements Factory<ApiService> {
    private final Provider<ApiService> api;

    private ApiClientFactory(Provider<ApiService> api) {
        this.api = api;
    }

    public static ApiClientFactory create(Provider<ApiService> api) {
        return new ApiClientFactory(api);
    }

    @Override
    public ApiService get() {
        return api.get();
    }
}
