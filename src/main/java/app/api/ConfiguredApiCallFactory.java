/*
 * Builds a ConfiguredApiCall from an np.y_2 client and a HeaderProvider, each read from its
 * provider and cast on every get(). Each call therefore yields a new instance through the
 * two-argument constructor.
 */
package app.api;

public final class ConfiguredApiCallFactory implements um.c_2 {
    private final un.a_2 clientProvider;
    private final un.a_2 configProvider;

    public ConfiguredApiCallFactory(un.a_2 clientProvider, un.a_2 configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ConfiguredApiCall get() {
        return newInstance((np.y_2) this.clientProvider.get(), (HeaderProvider) this.configProvider.get());
    }

    public static ConfiguredApiCallFactory create(un.a_2 clientProvider, un.a_2 configProvider) {
        return new ConfiguredApiCallFactory(clientProvider, configProvider);
    }

    /**
     * Static so callers holding both values can skip the providers.
     */
    public static ConfiguredApiCall newInstance(np.y_2 client, HeaderProvider config) {
        return new ConfiguredApiCall(client, config);
    }
}
