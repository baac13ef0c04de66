/*
 * Keeps the app's settings in one private SharedPreferences file, and passes session calls through
 * to the AuthTokenStore taken from the application component. Every setter opens an editor, puts a
 * value and calls apply, so a read right after a setter already sees the new value. Each getter
 * supplies its own default when a key is missing, and the default differs by key (false, true, 0,
 * an empty string or null), so callers must treat absence key by key. Listeners registered here
 * hear changes to any key in the file.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.cysatro.vrsitetour.application.App;
import app.network.auth.AuthTokenStore;

public class PreferenceStore implements app.navigation.PreferenceStore, DeviceSettings {

    // Constants
    private final String usernameKey = "username";
    private final String passwordKey = "password";
    private final String saveCredentialsKey = "save_credentials";

    // Dependencies
    private final AuthTokenStore userSession;
    private final SharedPreferences preferences;

    // Constructor
    public PreferenceStore(Context context) {
        // The token store comes from the application singleton, so the App instance and its
        // component must exist before any PreferenceStore is built.
        this.userSession = App.getInstance().getComponent().getAuthTokenStore();
        // getSharedPreferences returns one shared instance per file name, so separate
        // PreferenceStore objects see each other's writes.
        this.preferences = context.getSharedPreferences("smc_preferences", Context.MODE_PRIVATE);
    }

    // Register a listener for preference changes
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds registered listeners only weakly, so the caller must keep its
        // own reference or the listener may stop being called.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    // Unregister a listener for preference changes
    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    // Save String key-value, String value
    private void putString2(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // Get String by key
    private String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return preferences.getString(key, "");
    }

    // Save Boolean key-value, Boolean value
    private void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    // Get Boolean by key
    private boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    // Save Float key-value, Float value
    private void putFloat(String key, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    // LoginPreferences implementation: save-credentials flag
    @Override
    public boolean isEnabled() {
        // Reads the same flag that saveCredentials sets to true; it is false until something sets
        // it.
        return preferences.getBoolean(saveCredentialsKey, false);
    }

    @Override
    public void setEnabled(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(saveCredentialsKey, value);
        editor.apply();
    }

    // DeviceSettings implementation
    @Override
    public boolean isAddPhotoConfirmationEnabled() {
        // Defaults to true, so confirmation is on until it is turned off.
        return preferences.getBoolean("add_photo_confirmation", true);
    }

    @Override
    public void setAddPhotoConfirmationEnabled(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("add_photo_confirmation", value);
        editor.apply();
    }

    // LoginPreferences implementation
    @Override
    public void saveCredentials(String username, String password) {
        // All three values go into one editor and one apply, so they are written together.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(usernameKey, username);
        editor.putString(passwordKey, password);
        editor.putBoolean(saveCredentialsKey, true);
        editor.apply();
    }

    @Override
    public String[] getSavedKeys() {
        // Index 0 is the username and index 1 the password; each is null if never saved.
        return new String[]{
                preferences.getString(usernameKey, null),
                preferences.getString(passwordKey, null)
        };
    }

    @Override
    public void clear() {
        // Putting null removes the password key; the username and the save-credentials flag are
        // left as they are, so getSavedKeys then returns the username with a null password.
        preferences.edit().putString(passwordKey, null).apply();
    }

    // DeviceSettings implementation
    @Override
    public void setTemperatureSensorEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("temperature_sensor", enabled);
        editor.apply();
    }

    @Override
    public boolean isTemperatureSensorEnabled() {
        return preferences.getBoolean("temperature_sensor", false);
    }

    // User session methods
    public void setUserSession(String userAuthToken) {
        // Session values live in AuthTokenStore, not in this preferences file, so clear does not
        // touch them.
        userSession.setUserAuthToken(userAuthToken);
    }

    public String getSessionToken() {
        return userSession.getResourceTokenKey();
    }

    // Battery level methods
    public void setBatteryLevel(double batteryLevel) {
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as a float, so the double loses precision: 0.1 comes back as about 0.10000000149.
        editor.putFloat("battery_level", (float) batteryLevel);
        editor.apply();
    }

    public double getBatteryLevel() {
        return preferences.getFloat("battery_level", 0.0F);
    }

    // App version methods
    public void setCurrentAppVersion(String version) {
        putString2("current_app_version", version);
    }

    public String getCurrentAppVersion() {
        return getString("current_app_version");
    }

    // Camera memory methods
    public void setCameraMemory(float cameraMemoryUsed, float totalCameraMemory) {
        // The two values are applied in two steps on the same editor, so a reader between the
        // steps can see the new used amount next to the old total.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("camera_memory_used", cameraMemoryUsed);
        editor.apply();

        editor.putFloat("total_camera_memory", totalCameraMemory);
        editor.apply();
    }

    // Device model methods
    public void setDeviceModel(String deviceModel) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("device_model", deviceModel);
        editor.apply();
    }

    public String getDeviceModel() {
        // A missing key reads as an empty string.
        return preferences.getString("device_model", "");
    }

    // Ghost image methods
    public void setGhostImageEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("enable_ghost_image", enabled);
        editor.apply();
    }

    public boolean isGhostImageEnabled() {
        // A missing key reads as false.
        return preferences.getBoolean("enable_ghost_image", false);
    }

    // Camera memory usage methods
    public float getCameraMemoryUsed() {
        return preferences.getFloat("camera_memory_used", 0.0F);
    }

    // Onboarding methods
    public void setOnBoardingDone(boolean boardingDone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("on_boarding_done", boardingDone);
        editor.apply();
    }

    // Floor plan methods
    public void setSimpleFloorPlans(boolean simpleFloorPlan) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("simple_floor_plans", simpleFloorPlan);
        editor.apply();
    }

    public boolean isSimpleFloorPlans() {
        // A missing key reads as false.
        return preferences.getBoolean("simple_floor_plans", false);
    }

    // Sync confirmation methods
    public void setShowSyncConfirmation(boolean showSyncConfirmation) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_sync_confirmation", showSyncConfirmation);
        editor.apply();
    }

    public boolean isShowSyncConfirmation() {
        // Defaults to true, so the confirmation shows until it is turned off.
        return preferences.getBoolean("show_sync_confirmation", true);
    }

    // Set Quick Tap Marker
    public void setQuickTapMarkerCount(float count) {
        // Stored as a float through the putFloat helper.
        putFloat("quickTapMarkerCount", count);
    }

    // Total camera memory
    public float getTotalCameraMemory() {
        // Reads the total that setCameraMemory writes in its second step; a missing key reads as
        // 0.
        return preferences.getFloat("total_camera_memory", 0.0F);
    }

    // User info methods
    public String getUserName() {
        // Both user-info getters read from the token store, not from preferences; getUserId
        // returns the same token that setUserSession stores.
        return userSession.getAuthHeaderName();
    }

    public String getUserId() {
        return userSession.getUserAuthToken();
    }

    public void setUserJson(String jsonObject) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_json_object", jsonObject);
        editor.apply();
    }

    public String getUserJson() {
        // Defaults to null, unlike the other string getters here, which default to an empty
        // string, so callers must check for null before parsing.
        return preferences.getString("user_json_object", null);
    }

    // Hide 360 Preview
    public void setHide360Preview(boolean hide360Preview) {
        putBoolean("hide360PreviewKey", hide360Preview);
    }

    // Check if 360 Preview is hidden
    public boolean isHide360Preview() {
        // Goes through the private helper, so a missing key reads as false; isUpdateAppKey below
        // works the same way.
        return getBoolean("hide360PreviewKey");
    }

    // Check whether the app update flag is set
    public boolean isUpdateAppKey() {
        return getBoolean("updateAppKey");
    }

    //Set Update App Key
    public void setUpdateAppKey(boolean isUpdate) {
        putBoolean("updateAppKey", isUpdate);
    }

    // The header names of the app token and of the user's token (the auth session's)
    public String getAndroidAuthTokenKey() {
        // Looks the store up through the application on each call rather than through the
        // userSession field captured at construction.
        return com.cysatro.vrsitetour.application.App.getInstance().getComponent().getAuthTokenStore().getExtraAuthHeaderName();
    }

    public String getUserAuthTokenKey() {
        return com.cysatro.vrsitetour.application.App.getInstance().getComponent().getAuthTokenStore().getAuthHeaderName();
    }
}
