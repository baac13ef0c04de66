package com.cysatro.vrsitetour.application;

import android.content.Context;

import app.api.ApiService;
import app.api.HttpClient;
import app.apikey.ApiKeys;
import app.image.dao.UserProfile2;
import app.network.auth.AuthTokenStore;
import com.cysatro.sitemapcamcontrolcenter.R;
import t8.ApiRepository;

/**
 * The App's graph under every name its callers use (App.getComponent, getAppComponent and
 * getUserComponent): the context, the API client, the auth session, the key directory and the
 * device facts.
 */
public class AppComponent {
    private final Context context;
    private final ApiService apiService;
    private final AuthTokenStore session;
    private final ApiKeys apiKeys;
    private final ApiRepository apiRepo;
    private UserProfile2 currentUser;

    AppComponent(Context context, ApiService apiService, AuthTokenStore session, ApiKeys apiKeys) {
        this.context = context;
        this.apiService = apiService;
        this.session = session;
        this.apiKeys = apiKeys;
        this.apiRepo = new ApiRepository(apiKeys);
    }

    public Context getContext() {
        return context;
    }

    public Context getApplicationContext() {
        return context;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiService getSettings() {
        return apiService;
    }

    public HttpClient getHttpClient() {
        return (HttpClient) apiService;
    }

    public AuthTokenStore getAuthTokenStore() {
        return session;
    }

    public AuthTokenStore getTokenStore() {
        return session;
    }

    public AuthTokenStore getResourceTokenStore() {
        return session;
    }

    public AuthTokenStore getUserSession() {
        return session;
    }

    public AuthTokenStore getPreferences() {
        return session;
    }

    public ApiKeys getApiKeys() {
        return apiKeys;
    }

    public ApiRepository getApiRepo() {
        return apiRepo;
    }

    public synchronized UserProfile2 getCurrentUser() {
        if (currentUser == null) {
            currentUser = UserProfile2.load(context);
        }
        return currentUser;
    }

    public UserProfile2 getSession() {
        return getCurrentUser();
    }

    public UserProfile2 getCredentials() {
        return getCurrentUser();
    }

    public settings.SettingsPresenter getSettingsPresenter() {
        return new settings.SettingsPresenterImpl();
    }

    public ApiService getApiClient() {
        return apiService;
    }

    public AppComponent getSessionManager() {
        return this;
    }

    /** The logout endpoint from the directory, as the session to end. */
    public vm.s_2<session.SessionResult> validateSession() {
        return (vm.s_2<session.SessionResult>) apiKeys.getLogoutKey().u(key -> new session.SessionResult((app.apikey.KeyResult) key));
    }

    public AppComponent getDeviceInfo() {
        return this;
    }

    /** True on large screens (res/values-sw600dp). */
    public boolean isTablet() {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public LoginComponent loginComponent() {
        return new LoginComponent(this);
    }

    synchronized void resetCurrentUser() {
        currentUser = null;
    }

    private fingerprint.FingerprintGraph fingerprintGraph;

    /** The fingerprint sign-in graph (authenticator and dialog presenters), made on first use. */
    public synchronized fingerprint.FingerprintGraph getFingerprintComponent() {
        if (fingerprintGraph == null) {
            fingerprintGraph = new fingerprint.FingerprintGraph(context);
        }
        return fingerprintGraph;
    }

    public fingerprint.FingerprintGraph fingerprintModule() {
        return getFingerprintComponent();
    }
}
