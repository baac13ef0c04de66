package com.cysatro.vrsitetour.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.api.ApiService;

/**
 * Module binding: ApiService from ApplicationModule.apiClient.
 */
public final class ApplicationModuleApiClientFactory implements Factory<ApiService> {
    private final ApplicationModule module;
    private final Provider<ApiService> impl;

    private ApplicationModuleApiClientFactory(ApplicationModule module, Provider<ApiService> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ApplicationModuleApiClientFactory create(ApplicationModule module, Provider<ApiService> impl) {
        return new ApplicationModuleApiClientFactory(module, impl);
    }

    @Override
    public ApiService get() {
        return Preconditions.checkNotNullFromProvides(module.apiClient(impl.get()));
    }
}
