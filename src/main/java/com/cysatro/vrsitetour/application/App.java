package com.cysatro.vrsitetour.application;

import android.app.Application;
import android.content.Context;

import api.ApiClient;
import app.api.ApiService;
import app.api.HeaderProvider;
import app.api.ServerSettings;
import app.apikey.ApiKeyRepositoryFactory;
import app.apikey.ApiKeyRepositoryProvider;
import app.di3.ComponentHolder;
import app.image.dao.UserProfile2;
import app.network.auth.AuthModule;
import app.network.auth.AuthTokenStore;
import app.network.auth.AuthTokenStoreFactory;
import app.network.auth.TokenStorageFactory;

/**
 * The Application: builds the dependency graph from the server settings and holds the session.
 */
public class App extends Application implements AppModule, androidx.work.Configuration.Provider {
    private static App instance;

    private AppComponent component;

    private UserProfile2 userProfile;

    private final registry.OperationRegistry registry = new registry.OperationRegistry();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AuthModule authModule = new AuthModule(ServerSettings.appToken(this));
        AuthTokenStore session = AuthTokenStoreFactory.provideAuthTokenStore(authModule, TokenStorageFactory.provideTokenStorage(authModule, this));
        ComponentHolder.initialize(this, (HeaderProvider) session);
        ApiService api = ComponentHolder.getComponent().getApi();
        component = new AppComponent(this, api, session, ApiKeyRepositoryProvider.provideApiKeys(
                new ApiKeyRepositoryFactory(ServerSettings.bootstrapUrl(this)), api, ComponentHolder.getComponent().getSettings()));
        standin.keystore.AndroidKeyStoreProvider.installIfMissing();
        graph = ApplicationComponent.builder().appModule(this).build();
    }

    public AppComponent getComponent() {
        return component;
    }

    public registry.OperationRegistry getRegistry() {
        return registry;
    }

    public AppComponent getAppComponent() {
        return getComponent();
    }

    public AppComponent getUserComponent() {
        return component;
    }

    public void setUserProfile(UserProfile2 userProfile) {
        this.userProfile = userProfile;
        component.resetCurrentUser();
    }

    /** Ends the user scope: the profile is dropped and the current user is read again. */
    public void clearSession() {
        userProfile = null;
        component.resetCurrentUser();
    }

    /** Reads the current user again on next use. */
    public void refresh() {
        component.resetCurrentUser();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public ApiClient apiClient() {
        return new ApiClient(component.getApiService());
    }

    @Override
    public ApiService sessionManager() {
        return component.getApiService();
    }

    @Override
    public AuthTokenStore authTokenStore() {
        return component.getAuthTokenStore();
    }

    private graph.ApplicationGraph graph;

    /** The application's dependency graph (ApplicationComponent), built in onCreate. */
    public graph.ApplicationGraph getApplicationGraph() {
        return graph;
    }

    /** WorkManager's on-demand initialization (the build has no startup provider). */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    private static component.ActivityComponent activityComponent;

    /** The per-screen component that component.ComponentActivity and ComponentFragment read (no screen builds one yet). */
    public static component.ActivityComponent getActivityComponent() {
        return activityComponent;
    }
}
