/*
 * Builds a new RouteLoader on every get call from the ApiService that the held provider returns;
 * nothing is kept between calls.
 */
package app.api2;

import app.api.ApiService;

public final class RoutesModule implements um.c_2 {
    private final un.a_2 provider;

    public RoutesModule(un.a_2 provider) {
        this.provider = provider;
    }

    public static RoutesModule create(un.a_2 provider) {
        return new RoutesModule(provider);
    }

    public static RouteLoader createRoutes(ApiService client) {
        return new RouteLoader(client);
    }

    @Override
    public RouteLoader get() {
        return createRoutes((ApiService) this.provider.get());
    }
}
