package com.cysatro.vrsitetour.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Module binding: FirebaseAnalytics from ApplicationModule.analyticsSource.
 */
public final class ApplicationModuleAnalyticsSourceFactory implements Factory<FirebaseAnalytics> {
    private final ApplicationModule module;
    private final Provider<FirebaseAnalytics> impl;

    private ApplicationModuleAnalyticsSourceFactory(ApplicationModule module, Provider<FirebaseAnalytics> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ApplicationModuleAnalyticsSourceFactory create(ApplicationModule module, Provider<FirebaseAnalytics> impl) {
        return new ApplicationModuleAnalyticsSourceFactory(module, impl);
    }

    @Override
    public FirebaseAnalytics get() {
        return Preconditions.checkNotNullFromProvides(module.analyticsSource(impl.get()));
    }
}
