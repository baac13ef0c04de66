/*
 * Dagger factory that builds a PresenterBuilder through ProvidersModule.createClientBuilder. Its
 * provider fields are named config, cache, interceptor and session, but in that order they supply
 * the Repository, AuthUseCase, TokenStore and PreferenceStore passed to the builder. get()
 * resolves all four providers on every call, and the module creates a new builder each time, so no
 * builder is shared between calls.
 */
package app.di;

import app.auth.AuthUseCase;
import app.auth.LoginPresenter.PresenterBuilder;
import data.Repository;
import app.navigation.PreferenceStore;
import app.view.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<PresenterBuilder> {
    private final ProvidersModule module;

    private final Provider<Repository> configProvider;

    private final Provider<AuthUseCase> cacheProvider;

    private final Provider<TokenStore> interceptorProvider;

    private final Provider<PreferenceStore> sessionProvider;

    public ApiServiceFactory(
            ProvidersModule module,
            Provider<Repository> configProvider,
            Provider<AuthUseCase> cacheProvider,
            Provider<TokenStore> interceptorProvider,
            Provider<PreferenceStore> sessionProvider
    ) {
        this.module = module;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.interceptorProvider = interceptorProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public PresenterBuilder get() {
        return provideApiService(module, configProvider.get(), cacheProvider.get(), interceptorProvider.get(), sessionProvider.get());
    }

    public static ApiServiceFactory create(
            ProvidersModule module,
            Provider<Repository> configProvider,
            Provider<AuthUseCase> cacheProvider,
            Provider<TokenStore> interceptorProvider,
            Provider<PreferenceStore> sessionProvider
    ) {
        return new ApiServiceFactory(module, configProvider, cacheProvider, interceptorProvider, sessionProvider);
    }

    /**
     * Static entry point that needs no factory instance; checkNotNullFromProvides throws a
     * NullPointerException if the module returns null.
     */
    public static PresenterBuilder provideApiService(
            ProvidersModule instance,
            Repository config,
            AuthUseCase cache,
            TokenStore interceptor,
            PreferenceStore session
    ) {
        return Preconditions.checkNotNullFromProvides(instance.createClientBuilder(config, cache, interceptor, session));
    }
}
