/*
 * Builds LoginDecryptPresenter instances from an authenticator provider.
 */
package fingerprint2;

import fingerprint.FingerprintAuthenticator;

import providers.Provider;

import injection.Factory;

public final class LoginDecryptPresenterFactory implements Factory<LoginDecryptPresenter> {
   private final Provider<FingerprintAuthenticator> authManagerProvider;

   public LoginDecryptPresenterFactory(Provider<FingerprintAuthenticator> authManagerProvider) {
      this.authManagerProvider = authManagerProvider;
   }

   /**
    * Reads the provider on every call and returns a new presenter each time.
    */
   public LoginDecryptPresenter get() {
      return provideInstance((FingerprintAuthenticator)authManagerProvider.get());
   }

   /**
    * Static entry point that wraps the provider in a factory.
    */
   public static LoginDecryptPresenterFactory create(Provider<FingerprintAuthenticator> authManagerProvider) {
      return new LoginDecryptPresenterFactory(authManagerProvider);
   }

   /**
    * Builds a presenter directly from an authenticator, skipping the provider.
    */
   public static LoginDecryptPresenter provideInstance(FingerprintAuthenticator authManager) {
      return new LoginDecryptPresenter(authManager);
   }
}
