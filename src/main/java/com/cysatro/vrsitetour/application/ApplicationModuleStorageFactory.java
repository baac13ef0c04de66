package com.cysatro.vrsitetour.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.StorageSpaceProvider;
import capacity.StorageSpace;

/**
 * Module binding: StorageSpace from ApplicationModule.storage.
 */
public final class ApplicationModuleStorageFactory implements Factory<StorageSpace> {
    private final ApplicationModule module;
    private final Provider<StorageSpaceProvider> impl;

    private ApplicationModuleStorageFactory(ApplicationModule module, Provider<StorageSpaceProvider> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ApplicationModuleStorageFactory create(ApplicationModule module, Provider<StorageSpaceProvider> impl) {
        return new ApplicationModuleStorageFactory(module, impl);
    }

    @Override
    public StorageSpace get() {
        return Preconditions.checkNotNullFromProvides(module.storage(impl.get()));
    }
}
