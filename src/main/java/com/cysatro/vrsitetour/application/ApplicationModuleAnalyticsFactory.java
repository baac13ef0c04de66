package com.cysatro.vrsitetour.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Module binding: FirebaseAnalytics from ApplicationModule.analytics.
 */
public final class ApplicationModuleAnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final ApplicationModule module;
    private final Provider<Context> impl;

    private ApplicationModuleAnalyticsFactory(ApplicationModule module, Provider<Context> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ApplicationModuleAnalyticsFactory create(ApplicationModule module, Provider<Context> impl) {
        return new ApplicationModuleAnalyticsFactory(module, impl);
    }

    @Override
    public FirebaseAnalytics get() {
        return Preconditions.checkNotNullFromProvides(module.analytics(impl.get()));
    }
}
