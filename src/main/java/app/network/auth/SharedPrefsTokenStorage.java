/*
 * TokenStorage backed by one SharedPreferences file opened once in the constructor, with a
 * separate key for each token and for the expiration time.
 */
package app.network.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsTokenStorage implements TokenStorage {
   private final SharedPreferences prefs;

   private SharedPrefsTokenStorage(Context context) {
      // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
      this.prefs = context.getSharedPreferences("network_shared_preferences", 0);
   }

   public static SharedPrefsTokenStorage create(Context context) {
      return new SharedPrefsTokenStorage(context);
   }

   public String getResourceAuthToken() {
      // An unset value reads as an empty string, unlike the user token, which reads as null.
      return this.prefs.getString("resource_auth_token", "");
   }

   public String getUserAuthToken() {
      return this.prefs.getString("user_auth_token", (String)null);
   }

   public long getExpirationTime() {
      // -1 is returned when no expiration time was stored.
      return this.prefs.getLong("expiration_token", -1L);
   }

   public void setExpirationTime(long expirationTime) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putLong("expiration_token", expirationTime);
      // Each setter writes its key on its own; apply updates memory at once and persists to disk
      // in the background.
      editor.apply();
   }

   public void setResourceAuthToken(String token) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString("resource_auth_token", token);
      editor.apply();
   }

   public void setUserAuthToken(String token) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString("user_auth_token", token);
      editor.apply();
   }
}
