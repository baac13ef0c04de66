/*
 * Supplies SslSetup: get() casts the value from sourceProvider to SslSetupImpl, and
 * ApiModule.bindSettings returns that same object typed as SslSetup before um.b_2.d receives it.
 */
package app.api;

import app.tls.SslSetup;
import app.tls.SslSetupImpl;

public final class SettingsFactory implements um.c_2 {
    private final ApiModule module;
    private final un.a_2 sourceProvider;

    public SettingsFactory(ApiModule module, un.a_2 sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SslSetup get() {
        return provideSettings(this.module, (SslSetupImpl) this.sourceProvider.get());
    }

    /**
     * Static so a caller holding the module and an SslSetupImpl can bind without a factory.
     */
    public static SslSetup provideSettings(ApiModule instance, SslSetupImpl source) {
        return (SslSetup) um.b_2.d(instance.bindSettings(source));
    }

    public static SettingsFactory create(ApiModule module, un.a_2 sourceProvider) {
        return new SettingsFactory(module, sourceProvider);
    }
}
