/*
 * Builds an SSLSocketFactory whose sockets trust a server when either the platform's default trust
 * store or a supplied KeyStore accepts its chain. The private constructor wraps the KeyStore in a
 * CompositeTrustManager, initializes the given SSLContext with it, and keeps that context's
 * factory as the delegate that every createSocket and cipher-suite method forwards to. create is
 * the package entry point, and getTrustManager exposes the first composite member, which comes
 * from the system default factory whenever that factory yields an X509 manager. Server checks try
 * the members in order and report a rejected chain before failing.
 */
package app.tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.crash.CrashReporter;

/**
 * Allows us to create a socket with custom settings
 */
public class CustomSslSocketFactory extends SSLSocketFactory {
    /**
     * Holds the system trust managers followed by those built from the KeyStore; getTrustManager
     * reads its first entry.
     */
    private final CompositeTrustManager trustManager;
    /**
     * Socket factory of the initialized SSLContext; all socket creation and cipher-suite queries
     * go to it.
     */
    private final SSLSocketFactory delegate;

    private CustomSslSocketFactory(
            SSLContext sslContext,
            KeyStore keyStore
    ) throws KeyManagementException {
        trustManager = new CompositeTrustManager(keyStore);
        // Null key managers and a null SecureRandom leave those to the installed providers'
        // defaults, so only the trust side is customized.
        sslContext.init(null,
                new TrustManager[]{ trustManager },
                null);
        // SSLContext.getSocketFactory throws if the context was never initialized, so this call
        // must stay after init.
        delegate = sslContext.getSocketFactory();
    }

    static CustomSslSocketFactory create(
            SSLContext sslContext,
            KeyStore keyStore
    ) throws KeyManagementException {
        return new CustomSslSocketFactory(
                sslContext,
                keyStore
        );
    }

    X509TrustManager getTrustManager() {
        // Returns a single member rather than the composite, so callers that verify with it do not
        // consult the KeyStore certificates.
        return trustManager.trustManagers.get(0);
    }

    @Override
    public Socket createSocket(
            Socket s,
            String host,
            int port,
            boolean autoClose
    ) throws IOException {
        // Layers TLS over the existing socket s; the delegate applies the composite trust manager
        // during the handshake.
        return delegate.createSocket(s, host, port, autoClose);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(
            String host,
            int port
    ) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(
            String host,
            int port,
            InetAddress localHost,
            int localPort
    ) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(
            InetAddress host,
            int port
    ) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(
            InetAddress address,
            int port,
            InetAddress localAddress,
            int localPort
    ) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }

    /**
     * Combines several X509 trust managers: a server chain passes if any member accepts it, while
     * client chains are judged only by the first member.
     */
    public static class CompositeTrustManager implements X509TrustManager {
        /**
         * Filled only by the constructor, system managers first; this order decides which member
         * getTrustManager and checkClientTrusted use.
         */
        List<X509TrustManager> trustManagers = new ArrayList<>();

        /**
         * With one KeyStore this yields the default factory plus one factory for that store; any
         * lookup or init failure is rethrown unchecked, so construction either ends with at least
         * one X509 manager or throws.
         */
        CompositeTrustManager(KeyStore... keyStores) {
            final List<TrustManagerFactory> factories = new ArrayList<>();

            try {
                // Add system trust manager
                final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initializing with a null KeyStore makes the factory use the platform's default
                // trusted CAs.
                trustManagerFactory.init((KeyStore) null);
                factories.add(trustManagerFactory);

                // Add keystore (local X509) configured trust managers
                for (final KeyStore keyStore : keyStores) {
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init(keyStore);
                    factories.add(factory);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            // Add all the trust managers to the inclusive list
            for (TrustManagerFactory tmf : factories) {
                for (TrustManager tm : tmf.getTrustManagers()) {
                    // Factories may return managers of other types; only X509 ones are kept.
                    if (tm instanceof X509TrustManager) {
                        trustManagers.add((X509TrustManager) tm);
                    }
                }
            }

            // Fails fast when nothing was collected, since every check method relies on get(0) or
            // on iterating this list.
            if (trustManagers.size() == 0) {
                throw new RuntimeException("Couldn't find any X509TrustManagers");
            }
        }

        @Override
        public void checkClientTrusted(
                X509Certificate[] chain,
                String authType
        ) throws CertificateException {
            // Only the first member judges client chains; the KeyStore certificates take no part
            // here.
            trustManagers.get(0).checkClientTrusted(chain, authType);
        }

        /**
         * Accepts the chain as soon as one of the trust managers accepts it.
         * Otherwise the chain is reported and the check fails.
         */
        @Override
        public void checkServerTrusted(
                X509Certificate[] chain,
                String authType
        ) throws CertificateException {
            // Example: with [system, keystore], a chain signed by a KeyStore CA fails the system
            // member, whose exception is swallowed, then passes the keystore member and returns.
            for (final X509TrustManager tm : trustManagers) {
                try {
                    tm.checkServerTrusted(chain, authType);
                    return;
                } catch (CertificateException e) {
                    // If failure, moves onto next trust manager
                }
            }
            // Reached only when every member rejected the chain; the certificates are reported
            // before the check fails.
            final StringBuilder certBuilder = new StringBuilder("Certificate not found: \n");
            for (final X509Certificate cert : chain) {
                // Null array slots are skipped rather than appended.
                if (cert == null) continue;
                certBuilder.append(cert.toString());
                certBuilder.append("\n");
            }
            CrashReporter.getInstance().report(new Exception(certBuilder.toString()));
            // Thrown without a message; the chain details go only to the crash report.
            throw new CertificateException();
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            final List<X509Certificate> allAcceptedIssuers = new ArrayList<>();

            for (X509TrustManager tm : trustManagers) {
                // Concatenates each member's issuers in member order; duplicates across members
                // are kept.
                allAcceptedIssuers.addAll(Arrays.asList(tm.getAcceptedIssuers()));
            }

            return allAcceptedIssuers.toArray(new X509Certificate[ allAcceptedIssuers.size() ]);
        }
    }
}
