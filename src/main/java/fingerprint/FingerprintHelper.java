package fingerprint;

import app.AppGraph;

/**
 * Static shortcuts for callers without injection; each call walks the app graph again.
 */
public abstract class FingerprintHelper {

    /**
     * Clears credentials by saving null username and password, after which hasStoredCredentials
     * returns false.
     */
    public static void clearCredentials() {
        AppGraph.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().clearCredentials();
    }

    public static void setFingerprintEnabled(boolean enabled) {
        AppGraph.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().setFingerprintEnabled(enabled);
    }

    public static FingerprintAvailability getAvailability() {
        return AppGraph.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().getAvailability();
    }

    public static boolean isFingerprintEnabled() {
        return AppGraph.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().isFingerprintEnabled();
    }

    public static boolean hasStoredCredentials() {
        return AppGraph.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator().hasStoredCredentials();
    }
}
