/*
 * Builds a new PlayerInfoLoader on every get call from the ApiService that the held provider
 * returns, so no loader instance is kept between calls.
 */
package app.api2;

import app.api.ApiService;

public final class PlayerInfoModule implements um.c_2 {
    private final un.a_2 provider;

    public PlayerInfoModule(un.a_2 provider) {
        this.provider = provider;
    }

    public static PlayerInfoModule create(un.a_2 provider) {
        return new PlayerInfoModule(provider);
    }

    public static PlayerInfoLoader createInfoLoader(ApiService client) {
        return new PlayerInfoLoader(client);
    }

    @Override
    public PlayerInfoLoader get() {
        return createInfoLoader((ApiService) this.provider.get());
    }
}
