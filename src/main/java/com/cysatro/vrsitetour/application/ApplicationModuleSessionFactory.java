package com.cysatro.vrsitetour.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import session.Session;

/**
 * Module binding: Session from ApplicationModule.session.
 */
public final class ApplicationModuleSessionFactory implements Factory<Session> {
    private final ApplicationModule module;
    private final Provider<Session> impl;

    private ApplicationModuleSessionFactory(ApplicationModule module, Provider<Session> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ApplicationModuleSessionFactory create(ApplicationModule module, Provider<Session> impl) {
        return new ApplicationModuleSessionFactory(module, impl);
    }

    @Override
    public Session get() {
        return Preconditions.checkNotNullFromProvides(module.session(impl.get()));
    }
}
