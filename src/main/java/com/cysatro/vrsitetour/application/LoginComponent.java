package com.cysatro.vrsitetour.application;

import app.api.ApiService;
import app.apikey.KeyResult;
import app.auth.LoginParams2;
import app.auth.LoginPresenter;
import app.auth.LoginRequest;
import app.auth.LoginResult;
import app.core.PreferenceStore;
import app.database.AppDatabaseFactory;
import app.image.dao.UserProfile2;
import authmodel.AuthResponse;
import data.DirectoryRepository;
import multifactor.MultiFactorPresenter;
import multifactor.MultiFactorPresenterFactory;

/**
 * The login screen's graph (App.getComponent().loginComponent().presenterFactory().create()): a new
 * login presenter over the bootstrap directory, the login request and the stored credentials.
 */
public class LoginComponent {
    private final AppComponent app;

    LoginComponent(AppComponent app) {
        this.app = app;
    }

    public LoginComponent presenterFactory() {
        return this;
    }

    public MultiFactorPresenter create() {
        ApiService api = app.getApiService();
        LoginPresenter.PresenterBuilder builder = new LoginPresenter.PresenterBuilder()
                .setRepository(new DirectoryRepository(app.getApiKeys()))
                .setUseCase(new LoginRequest(api))
                .setTokenStore((token, extra) -> app.getAuthTokenStore().setResourceAuthToken(token))
                .setStorage(new PreferenceStore(app.getContext()));
        return MultiFactorPresenterFactory.provide(builder, AppDatabaseFactory.provideAppDatabase(app.getContext()),
                (name, password) -> verify(api, name, password));
    }

    /** The stored-credentials check: a login at the directory's login address. */
    @SuppressWarnings("unchecked")
    private vm.s_2<AuthResponse> verify(ApiService api, String name, String password) {
        return app.getApiKeys().getLoginKey().o(key -> new LoginRequest(api).authenticate(new LoginParams2.LoginParamsBuilder()
                .setPushToken(name).setUsername(password).setId(((KeyResult) key).getKey()).build()))
                .u(value -> {
                    LoginResult result = (LoginResult) value;
                    return new AuthResponse() {
                        public boolean isSuccess() { return result.isSuccess() && result.getUser() != null; }
                        public UserProfile2 getProfile() { return UserProfile2.fromAccount(result.getUser()); }
                        public String getDisplayName() { return result.getMessage(); }
                    };
                });
    }
}
