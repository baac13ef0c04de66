/*
 * Exposes the fingerprint authenticator and builds a fingerprint2 component around a
 * CredentialsHolder.
 */
package fingerprint;

import fingerprint2.CredentialsHolder;

public interface FingerprintComponent {
    FingerprintAuthenticator getAuthenticator();

    fingerprint2.FingerprintComponent buildComponent(CredentialsHolder credentialsHolder);
}
