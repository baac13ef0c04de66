/*
 * Factory that yields an AuthTokenStore: it takes a TokenStorage from its Provider and has
 * AuthModule wrap it in an AuthSession; the static method does the same for callers holding both
 * objects.
 */
package app.network.auth;

import um.Factory;
import um.Preconditions;

import un.Provider;

public final class AuthTokenStoreFactory implements Factory {
   private final AuthModule module;
   private final Provider storeProvider;

   public AuthTokenStoreFactory(AuthModule module, Provider storeProvider) {
      this.module = module;
      this.storeProvider = storeProvider;
   }

   public static AuthTokenStoreFactory create(AuthModule module, Provider storeProvider) {
      return new AuthTokenStoreFactory(module, storeProvider);
   }

   public static AuthTokenStore provideAuthTokenStore(AuthModule authModule, TokenStorage tokenStorage) {
      return (AuthTokenStore) Preconditions.d(authModule.provideAuthSession(tokenStorage));
   }

   /**
    * A new session is built on each call, over whatever storage the provider returns at that
    * moment.
    */
   public AuthTokenStore get() {
      return provideAuthTokenStore(this.module, (TokenStorage)this.storeProvider.get());
   }
}
