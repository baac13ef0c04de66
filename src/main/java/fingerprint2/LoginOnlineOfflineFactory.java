/*
 * Builds LoginEncryptPresenter instances from an authenticator provider.
 */
package fingerprint2;

import fingerprint.FingerprintAuthenticator;

import providers.Provider;

import injection.Factory;

public final class LoginOnlineOfflineFactory implements Factory<LoginEncryptPresenter> {
   private final Provider<FingerprintAuthenticator> authManagerProvider;

   public LoginOnlineOfflineFactory(Provider<FingerprintAuthenticator> authManagerProvider) {
      this.authManagerProvider = authManagerProvider;
   }

   /**
    * Reads the provider on every call and returns a new presenter each time.
    */
   public LoginEncryptPresenter get() {
      return provideInstance((FingerprintAuthenticator)authManagerProvider.get());
   }

   /**
    * Static entry point that wraps the provider in a factory.
    */
   public static LoginOnlineOfflineFactory create(Provider<FingerprintAuthenticator> authManagerProvider) {
      return new LoginOnlineOfflineFactory(authManagerProvider);
   }

   /**
    * Builds a presenter directly from an authenticator, skipping the provider.
    */
   public static LoginEncryptPresenter provideInstance(FingerprintAuthenticator authManager) {
      return new LoginEncryptPresenter(authManager);
   }
}
