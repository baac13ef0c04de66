/*
 * Supplies the np.y_2 client: get() casts the value from settingsProvider to SslSetup,
 * ApiModule.provideHttpClient builds the client from it, and um.b_2.d receives the result.
 */
package app.api;

import app.tls.SslSetup;

public final class HttpClientFactory implements um.c_2 {
    private final ApiModule module;
    private final un.a_2 settingsProvider;

    public HttpClientFactory(ApiModule module, un.a_2 settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public np.y_2 get() {
        // Each get() calls the module again, so each call builds a separate client.
        return provideHttpClient(this.module, (SslSetup) this.settingsProvider.get());
    }

    public static np.y_2 provideHttpClient(ApiModule instance, SslSetup sslSettings) {
        return (np.y_2) um.b_2.d(instance.provideHttpClient(sslSettings));
    }

    public static HttpClientFactory create(ApiModule module, un.a_2 settingsProvider) {
        return new HttpClientFactory(module, settingsProvider);
    }
}
