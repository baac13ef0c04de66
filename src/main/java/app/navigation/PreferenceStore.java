/*
 * Declares saving a token with a key, listing saved keys, clearing them, and an enabled flag.
 */
package app.navigation;

public interface PreferenceStore {
    void saveCredentials( String token, String key );
    String[] getSavedKeys();
    void clear();
    void setEnabled( boolean enabled );
    boolean isEnabled();
}
