/*
 * Supplies the CertificateStreamSource stored in ApiModule at construction, read through getConfig
 * and passed through um.b_2.d. It takes no provider, so every get() reads the same module field.
 */
package app.api;

import app.tls.CertificateStreamSource;

public final class ConfigFactory implements um.c_2 {
    private final ApiModule module;

    public ConfigFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public CertificateStreamSource get() {
        return provideConfig(this.module);
    }

    public static CertificateStreamSource provideConfig(ApiModule instance) {
        return (CertificateStreamSource) um.b_2.d(instance.getConfig());
    }

    public static ConfigFactory create(ApiModule module) {
        return new ConfigFactory(module);
    }
}
