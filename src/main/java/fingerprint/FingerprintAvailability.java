/*
 * States of device fingerprint support, each with a message; only NO_FINGERPRINTS_ENROLLED carries
 * non-empty text.
 */
package fingerprint;

public enum FingerprintAvailability {
    FINGERPRINT_SCANNER_ENABLED(""),
    HARDWARE_NOT_AVAILABLE(""),
    NO_FINGERPRINTS_ENROLLED("There are no fingerprints registered on this device");
    private final String message;

    FingerprintAvailability(String s) {
        message = s;
    }
}
