/*
 * Persistence contract for the fingerprint on/off setting and saved login credentials.
 */
package fingerprint;

interface UserInfoStore {
    boolean isFingerprintSettingEnabled();

    void setFingerprintSettingEnabled(boolean enabled);

    Credentials getCredentials();

    void saveCredentials(Credentials credentials);
}
