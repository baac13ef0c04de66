/*
 * Turns the nickname-to-stream map from a CertificateStreamSource into an in-memory KeyStore
 * holding one trusted X.509 certificate entry per nickname. getKeyStore parses every stream first,
 * closing each after use, then creates an empty default-type store and adds the parsed
 * certificates under their nicknames. Any failure is sent to CrashReporter and yields null instead
 * of a partial store.
 */
package app.tls;

import app.crash.CrashReporter;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KeyStoreBuilder implements KeyStoreSource {

    /**
     * Queried anew on each getKeyStore call.
     */
    private final CertificateStreamSource source;

    /**
     * New instance
     */
    KeyStoreBuilder(
            CertificateStreamSource source
    ) {
        this.source = source;
    }

    @Override
    public KeyStore getKeyStore() {
        InputStream caInput = null;
        try {
            // Load certificate factory
            final CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // Load the certificate streams
            final Map<String, InputStream> caInputMap = source.getCertificateStreams();
            final Map<String, Certificate> certificateMap = new HashMap<>();

            // Collect the certificate data
            for (final String cn : caInputMap.keySet()) {

                caInput = caInputMap.get(cn);
                try {
                    // Reads one certificate from the stream; a stream that fails to parse aborts
                    // the whole build.
                    final Certificate ca = cf.generateCertificate(caInput);
                    certificateMap.put(cn, ca);
                } finally {
                    if (caInput != null) {
                        // Closed in finally so that a parse failure still releases this stream.
                        caInput.close();
                    }
                }
            }

            // Create a KeyStore containing our trusted CAs
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) creates an empty store; setCertificateEntry throws if the store was
            // never loaded.
            keyStore.load(null, null);

            // Set the certificates into the key store
            for (final String cn : certificateMap.keySet()) {
                // Nicknames become aliases; an empty map gives an empty but usable store.
                keyStore.setCertificateEntry(cn, certificateMap.get(cn));
            }

            return keyStore;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            // Callers must handle null; SslSetupImpl treats it as an initialization failure.
            return null;
        }
    }
}
