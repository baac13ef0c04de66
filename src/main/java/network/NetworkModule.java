package network;

import com.cysatro.vrsitetour.application.App;

import app.api.ApiService;

/**
 * The API client the search screen's presenters use: the one given, or the App's.
 */
public class NetworkModule {
    private final ApiService api;

    public NetworkModule(ApiService api) {
        this.api = api;
    }

    public ApiService api() {
        return api != null ? api : App.getInstance().getComponent().getApiService();
    }
}
