/*
 * UserInfoStore backed by a private Android SharedPreferences file that holds the fingerprint
 * setting and the credential pair under fixed keys.
 */
package fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

class SharedPrefsUserInfoStore implements UserInfoStore {

    private final SharedPreferences preferences;

    SharedPrefsUserInfoStore(Context context) {
        this.preferences = context.getSharedPreferences("fingerprint_user_info_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isFingerprintSettingEnabled() {
        // Defaults to true when the key was never written, so fingerprint login counts as enabled
        // until it is switched off.
        return preferences.getBoolean("fingerprint_setting_key", true);
    }

    @Override
    public void setFingerprintSettingEnabled(boolean enabled) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean("fingerprint_setting_key", enabled).apply();
    }

    @Override
    public Credentials getCredentials() {
        // Missing keys read as null, so an empty store yields an incomplete Credentials. The
        // encrypted flag is not stored and always comes back false.
        return Credentials.create(preferences.getString("username_key", null),
                preferences.getString("encrypted_password_key", null));
    }

    @Override
    public void saveCredentials(Credentials credentials) {
        // A null value removes its key, which is how clearCredentials empties the store.
        preferences.edit()
                .putString("username_key", credentials.getUsername())
                .putString("encrypted_password_key", credentials.getEncryptedPassword())
                .apply();
    }
}
