package contract;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.PreferenceStore;

/**
 * The settings screen's saved keys, in the screen's own preferences.
 */
public class ActivityPreferenceStore implements PreferenceStore {
    private final SharedPreferences prefs;

    public ActivityPreferenceStore(Activity activity) {
        this.prefs = activity.getSharedPreferences("generic_settings", Context.MODE_PRIVATE);
    }

    @Override
    public void saveCredentials(String token, String key) {
        prefs.edit().putString("token", token).putString("key", key).apply();
    }

    @Override
    public String[] getSavedKeys() {
        return new String[]{prefs.getString("token", null), prefs.getString("key", null)};
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

    @Override
    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("enabled", enabled).apply();
    }

    @Override
    public boolean isEnabled() {
        return prefs.getBoolean("enabled", false);
    }
}
