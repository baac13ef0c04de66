package app.tls;

import java.io.InputStream;
import java.util.Map;

/**
 * Provides nickname to {@link InputStream}
 * mappings of key store certificates.
 */
public interface CertificateStreamSource {
    /**
     * Each stream is read once and closed by the consumer; an empty map yields an empty key store.
     */
    Map<String, InputStream> getCertificateStreams();
}
