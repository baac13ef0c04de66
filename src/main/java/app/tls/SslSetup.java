/*
 * Declares an SSL setup; in SslSetupImpl, isInitialized builds the socket factory and must return
 * true before either getter is used.
 */
package app.tls;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Provides access to ssl/socket configurations.
 */
public interface SslSetup {
    boolean isInitialized();

    X509TrustManager getTrustManager();

    SSLSocketFactory getSocketFactory();
}
