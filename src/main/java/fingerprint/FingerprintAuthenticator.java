/*
 * Contract for fingerprint login: the on/off setting, device support, stored credentials and
 * cancel, plus two authentication calls returning m_2.
 */
package fingerprint;

import vm.m_2;

public interface FingerprintAuthenticator {
    boolean isFingerprintEnabled();

    void setFingerprintEnabled(boolean enabled);

    void clearCredentials();

    void cancel();

    FingerprintAvailability getAvailability();

    m_2 authenticateWithStoredCredentials();

    m_2 authenticate(Credentials credentials);

    boolean hasStoredCredentials();
}
