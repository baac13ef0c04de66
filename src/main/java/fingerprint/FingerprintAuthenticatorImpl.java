/*
 * Runs fingerprint login by pairing a FingerprintClient, which encrypts and decrypts under the key
 * named "password_key_name", with a UserInfoStore that keeps the on/off setting and the saved
 * credentials. Both authentication paths send the client's AuthEvent output through
 * chainAuthResult, which turns each event into a FingerprintResult carrying the username.
 * authenticate encrypts a fresh password and saves successful results, and
 * authenticateWithStoredCredentials decrypts what was saved, so both must use the same key name.
 */
package fingerprint;

import an.a_2;
import an.e_2;
import an.g_2;
import fingerprintclient.AuthEvent;
import fingerprintclient.FingerprintClient;
import vm.m_2;

class FingerprintAuthenticatorImpl implements FingerprintAuthenticator {
    private final FingerprintClient fingerprintClient;
    private final UserInfoStore userInfoStore;

    FingerprintAuthenticatorImpl(FingerprintClient fingerprintClient, UserInfoStore userInfoStore) {
        this.fingerprintClient = fingerprintClient;
        this.userInfoStore = userInfoStore;
    }

    @Override
    public boolean isFingerprintEnabled() {
        return userInfoStore.isFingerprintSettingEnabled();
    }

    @Override
    public void setFingerprintEnabled(boolean enabled) {
        userInfoStore.setFingerprintSettingEnabled(enabled);
    }

    /**
     * Writes an all-null Credentials. With SharedPrefsUserInfoStore the null strings remove both
     * keys, so hasStoredCredentials then returns false.
     */
    @Override
    public void clearCredentials() {
        userInfoStore.saveCredentials(Credentials.create(null, null));
    }

    @Override
    public void cancel() {
        fingerprintClient.cancel();
    }

    @Override
    public FingerprintAvailability getAvailability() {
        // Hardware is checked before enrollment, so a device without a scanner reports
        // HARDWARE_NOT_AVAILABLE rather than NO_FINGERPRINTS_ENROLLED. The scanner is reported
        // usable only when both checks pass.
        if (!fingerprintClient.isHardwareAvailable()) {
            return FingerprintAvailability.HARDWARE_NOT_AVAILABLE;
        }
        if (!fingerprintClient.hasEnrolledFingerprints()) {
            return FingerprintAvailability.NO_FINGERPRINTS_ENROLLED;
        }
        return FingerprintAvailability.FINGERPRINT_SCANNER_ENABLED;
    }

    @Override
    public m_2 authenticateWithStoredCredentials() {
        // Reads the saved pair once: its username is attached to every result, while only its
        // password string goes to the client. When nothing is stored, both values are null, and
        // hasStoredCredentials reports this case as false.
        final Credentials credentials = userInfoStore.getCredentials();
        m_2 events =
                fingerprintClient.decrypt("password_key_name", credentials.getEncryptedPassword());
        return chainAuthResult(credentials.getUsername(), events);
    }

    @Override
    public m_2 authenticate(Credentials credentials) {
        // Uses the same key name as authenticateWithStoredCredentials so a password saved here can
        // later be decrypted there.
        m_2 events =
                fingerprintClient.encrypt("password_key_name", credentials.getEncryptedPassword());
        return chainAuthResult(credentials.getUsername(), events)
                .F(new e_2() {
                    // Only successful results are persisted. What is saved is the username passed
                    // in together with the password carried by the Success event, not the
                    // Credentials argument itself. Failures pass through unchanged and leave the
                    // stored pair as it was.
                    public FingerprintResult saveIfSuccess(FingerprintResult result) {
                        if (result.isSuccess()) {
                            getUserInfoStore(FingerprintAuthenticatorImpl.this).saveCredentials(result.getCredentials());
                        }
                        return result;
                    }

                    @Override
                    public Object apply(Object object) {
                        return saveIfSuccess((FingerprintResult)object);
                    }
                });
    }

    @Override
    public boolean hasStoredCredentials() {
        // Stored credentials count only when both username and password are non-empty, as
        // Credentials.isComplete decides.
        return userInfoStore.getCredentials().isComplete();
    }

    /**
     * Passes three callbacks along the client's event output. The first maps each AuthEvent to a
     * FingerprintResult tagged with the captured username. The second is a test that is false only
     * for READY, and the third cancels the client.
     */
    private m_2 chainAuthResult(final String username,
                                m_2 observable) {
        return observable
                .F(new e_2() {
                    public FingerprintResult mapEvent(AuthEvent o) {
                        return mapAuthEvent(username, o);
                    }

                    @Override
                    public Object apply(Object object) {
                        return mapEvent((AuthEvent)object);
                    }
                })
                .q(new g_2() {
                    // Compares by identity, which works because READY is one shared instance and
                    // toResult returns that exact object for every Cancel event.
                    public boolean isNotReady(FingerprintResult result) {
                        return result != FingerprintResult.READY;
                    }

                    @Override
                    public boolean a(Object object) {
                        return isNotReady((FingerprintResult)object);
                    }
                })
                .i(new a_2() {
                    @Override
                    public void run() {
                        // Reaches the outer instance's client through the static accessor, since
                        // the anonymous class only holds FingerprintAuthenticatorImpl.this.
                        getFingerprintClient(FingerprintAuthenticatorImpl.this).cancel();
                    }
                });
    }

    static FingerprintResult mapAuthEvent(String username, AuthEvent authEvent) {
        return toResult(username, authEvent);
    }

    /**
     * Checks Success, then Error, then Cancel. Any other event, including null, becomes UNKNOWN
     * because instanceof is false for null. A Cancel event becomes the non-fatal READY, whereas an
     * Error carrying Status.CANCELED becomes the fatal CANCELED.
     */
    private static FingerprintResult toResult(String username , AuthEvent input) {
        if (input instanceof AuthEvent.Success) {
            return successResult(username, (AuthEvent.Success)input);
        } else if (input instanceof AuthEvent.Error) {
            return fromErrorCode((AuthEvent.Error)input);
        } else if (input instanceof AuthEvent.Cancel) {
            return FingerprintResult.READY;
        } else {
            return FingerprintResult.UNKNOWN;
        }
    }

    private static FingerprintResult fromErrorCode(AuthEvent.Error event) {
        return FingerprintResult.fromStatus(event.getStatus());
    }

    private static FingerprintResult successResult(String username, AuthEvent.Success event) {
        // The credentials built here always have the encrypted flag false, and their password is
        // whatever the Success event reports.
        return FingerprintResult.success(Credentials.create(username, event.getPassword()));
    }

    /**
     * These static accessors let the anonymous callbacks above read the private fields of a given
     * instance.
     */
    static FingerprintClient getFingerprintClient(FingerprintAuthenticatorImpl fingerprintAuthenticator) {
        return fingerprintAuthenticator.fingerprintClient;
    }

    static UserInfoStore getUserInfoStore(final FingerprintAuthenticatorImpl fingerprintAuthenticator) {
        return fingerprintAuthenticator.userInfoStore;
    }
}
