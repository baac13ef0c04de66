package app.api;

import java.io.IOException;

/**
 * Interceptor that stamps every outgoing request with the agent and platform values.
 */
public final class UserAgentInterceptor implements np.v_2 {

    private final String userAgent;
    private final String platform;

    public UserAgentInterceptor(String userAgent, String platform) {
        this.userAgent = userAgent;
        this.platform = platform;
    }

    // Sets the User-Agent header, adds the platform header and passes the request on.
    @Override
    public np.c0_2 a(np.v_2.a_2 chain) throws IOException {
        // The User-Agent header replaces any existing value, while platform is added alongside any
        // existing one.
        np.c0_2 response = chain.a(chain.b().h().d("User-Agent", this.userAgent).a("platform", this.platform).b());
        return response;
    }

}
