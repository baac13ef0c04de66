package model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether floors are synced with the server before they open (the app's preferences, on unless turned off).
 */
public class SyncSettings {
    private static SyncSettings instance;
    private final SharedPreferences preferences;

    private SyncSettings(Context context) {
        preferences = context.getSharedPreferences("smc_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized SyncSettings getInstance(Context context) {
        if (instance == null) instance = new SyncSettings(context.getApplicationContext());
        return instance;
    }

    public boolean isSyncEnabled() {
        return preferences.getBoolean("sync_enabled", true);
    }
}
