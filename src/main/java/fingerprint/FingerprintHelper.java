/*
 * Static shortcuts that each forward one call to the authenticator reached through the App
 * singleton. Every call walks App.getInstance(), getAppComponent(), getFingerprintComponent() and
 * getAuthenticator() again, and the class keeps no state of its own.
 */
package fingerprint;

import com.cysatro.vrsitetour.application.App;

public abstract class FingerprintHelper {

    public static void clearCredentials() {
        App.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().clearCredentials();
    }

    public static void setFingerprintEnabled(boolean enabled) {
        App.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().setFingerprintEnabled(enabled);
    }

    public static FingerprintAvailability getAvailability() {
        return App.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().getAvailability();
    }

    public static boolean isFingerprintEnabled() {
        return App.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().isFingerprintEnabled();
    }

    public static boolean hasStoredCredentials() {
        return App.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().hasStoredCredentials();
    }
}
