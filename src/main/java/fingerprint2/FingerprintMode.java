/*
 * Selects which presenter the dialog builds and whether its checkbox shows.
 */
package fingerprint2;

public enum FingerprintMode {
   LOGIN_ENCRYPT_PASSWORD,
   LOGIN_DECRYPT_PASSWORD,
   LOGIN_ONLINE_OFFLINE_DECRYPT,
   SETTINGS_ACTIVATE_FINGERPRINT,
   SETTINGS_DEACTIVATE_FINGERPRINT;
}
