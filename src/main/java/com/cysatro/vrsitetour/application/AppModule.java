package com.cysatro.vrsitetour.application;

import android.content.Context;

import api.ApiClient;
import app.api.ApiService;
import app.network.auth.AuthTokenStore;

/**
 * What the application graph asks of the App (ApplicationComponent.builder().appModule(app)).
 */
public interface AppModule {
    Context context();

    ApiClient apiClient();

    ApiService sessionManager();

    AuthTokenStore authTokenStore();
}
