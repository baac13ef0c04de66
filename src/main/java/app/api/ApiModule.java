/*
 * Holds a HeaderProvider and a CertificateStreamSource given at construction and hands them out
 * unchanged. Its bind methods return their argument as is, typed as the interface that callers ask
 * for. It also builds the np.y_2 client with timeouts and a UserAgentInterceptor made from
 * NetworkChecker.getUserAgent() and the platform string "Android". That client takes TLS settings
 * only when the SslSetup reports it is initialized.
 */
package app.api;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.tls.CertificateStreamSource;
import app.tls.KeyStoreBuilder;
import app.tls.KeyStoreSource;
import app.tls.SslSetup;
import app.tls.SslSetupImpl;

public class ApiModule {

    private final CertificateStreamSource config;

    private final HeaderProvider session;


    public ApiModule(HeaderProvider session, CertificateStreamSource certificateStreamSource) {
        this.session = session;
        this.config = certificateStreamSource;
    }


    ApiService bindApiService(ConfiguredApiCall apiClient) {
        return apiClient;
    }


    KeyStoreSource bindCache(KeyStoreBuilder cache) {
        return cache;
    }

    SslSetup bindSettings(SslSetupImpl impl) {
        return impl;
    }

    CertificateStreamSource getConfig() {
        return config;
    }

    HeaderProvider getSession() {
        return session;
    }

    NetworkChecker provideAppInfo(Context context) {
        return NetworkChecker.create(context);
    }

    np.y_2 provideHttpClient(SslSetup sslSettings) {

        // 10 s connect timeout, 30 s read timeout, user agent interceptor
        np.y_2.a_2 builder = new np.y_2.a_2()
                .e(10L, TimeUnit.SECONDS)
                .J(30L, TimeUnit.SECONDS)
                .a(new UserAgentInterceptor(NetworkChecker.getUserAgent(), "Android"));

        // When isInitialized() is false, T is not called and the socket factory and trust manager
        // are never read.
        if(sslSettings.isInitialized()){
            builder.T(sslSettings.getSocketFactory(), sslSettings.getTrustManager());
        }

        return builder
                .c();
    }
}
