package app.tls;

import app.crash.CrashReporter;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Encapsulates the SSL setup
 * for the CAs in the local key store
 */
public class SslSetupImpl implements SslSetup {

    /**
     * Stays null until isInitialized succeeds, and is replaced on each later call.
     */
    private CustomSslSocketFactory socketSetup;
    private final KeyStoreSource keyStoreSource;

    /**
     * New instance
     */
    SslSetupImpl(
            KeyStoreSource keyStoreSource
    ) {
        this.keyStoreSource = keyStoreSource;
    }

    /**
     * Sets up the socket factory;
     * true if the environment
     * is OK to use
     */
    @Override
    public boolean isInitialized() {
        SSLContext ssl = null;

        try {
            // Falls back to SSL and then the default context if TLS is unavailable.
            ssl = SSLContext.getInstance("TLS");
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }

        if (ssl == null) {
            try {
                ssl = SSLContext.getInstance("SSL");
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        }

        if (ssl == null) {
            try {
                // The default context may already be initialized, in which case init fails and
                // false is returned.
                ssl = SSLContext.getDefault();
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
                return false;
            }
        }

        try {
            final KeyStore keyStore = keyStoreSource.getKeyStore();

            if (keyStore == null) {
                // Turns a missing key store into an exception so it is reported and false is
                // returned.
                throw new NullPointerException("Key store is null?");
            }

            socketSetup = CustomSslSocketFactory.create(ssl, keyStore);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            return false;
        }

        return true;
    }

    /**
     * The system default X509
     * trust manager used by
     * the socket factory.
     */
    @Override
    public X509TrustManager getTrustManager() {
        return socketSetup.getTrustManager();
    }

    /**
     * The secure socket factory
     */
    @Override
    public SSLSocketFactory getSocketFactory() {
        return socketSetup;
    }
}
