package app.tls;

import java.security.KeyStore;

/**
 * Provides access to a key store
 * with all the necessary certificates added.
 */
public interface KeyStoreSource {
    /**
     * Returns null when building the store fails; callers must check for it.
     */
    KeyStore getKeyStore();
}
