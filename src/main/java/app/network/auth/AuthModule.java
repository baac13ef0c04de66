/*
 * Builds the auth objects: token storage from a Context, and an AuthSession over that storage that
 * carries the app token given to the constructor.
 */
package app.network.auth;

import android.content.Context;

public class AuthModule {
   private final String appToken;

   public AuthModule(String appToken) {
      this.appToken = appToken;
   }

   AuthTokenStore provideAuthSession(TokenStorage tokenStorage) {
      return AuthSession.create(tokenStorage, appToken);
   }

   TokenStorage provideTokenStorage(Context context) {
      return SharedPrefsTokenStorage.create(context);
   }
}
