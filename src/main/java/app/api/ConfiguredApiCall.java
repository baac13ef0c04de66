/*
 * ApiClient subclass that draws request headers from a HeaderProvider and hands headers back to it
 * through a HeadersCallback. With the one-argument constructor there is no provider, and both
 * overrides return null.
 */
package app.api;

import java.util.Map;

public class ConfiguredApiCall extends ApiClient {
    private final HeaderProvider config;

    public ConfiguredApiCall(np.y_2 client) {
        super(client);
        this.config = null;
    }

    public ConfiguredApiCall(np.y_2 client, HeaderProvider headerProvider) {
        super(client);
        this.config = headerProvider;
    }

    @Override
    protected Map getHeaders() {
        return config != null
                ? config.getHeaders()
                : null;
    }

    @Override
    protected HeadersCallback getCallbackHandler() {
        // A new callback is made on each call, and it writes into the provider held by this
        // instance.
        return config != null
                ? new HeadersCallback() {
            @Override
            public void onHeaders(Map headers) {
                ConfiguredApiCall.this.config.setHeaders(headers);
            }
        }
                : null;
    }
}
