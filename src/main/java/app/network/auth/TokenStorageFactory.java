/*
 * Factory that yields a TokenStorage by taking a Context from its Provider and asking AuthModule
 * to build storage over it; the static method serves callers that already have the module and the
 * context.
 */
package app.network.auth;

import android.content.Context;

import um.Factory;
import um.Preconditions;

import un.Provider;

public final class TokenStorageFactory implements Factory {
   private final Provider contextProvider;
   private final AuthModule module;

   public TokenStorageFactory(AuthModule module, Provider contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static TokenStorageFactory create(AuthModule module, Provider contextProvider) {
      return new TokenStorageFactory(module, contextProvider);
   }

   public static TokenStorage provideTokenStorage(AuthModule authModule, Context context) {
      return (TokenStorage) Preconditions.d(authModule.provideTokenStorage(context));
   }

   /**
    * Every call fetches the context again and builds a new storage object.
    */
   public TokenStorage get() {
      return provideTokenStorage(this.module, (Context)this.contextProvider.get());
   }
}
