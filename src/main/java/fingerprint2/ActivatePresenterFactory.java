/*
 * Builds FingerprintActivatePresenter instances from an authenticator provider and a credentials
 * provider.
 */
package fingerprint2;

import fingerprint.Credentials;
import fingerprint.FingerprintAuthenticator;

import providers.Provider;

import injection.Factory;

public final class ActivatePresenterFactory implements Factory<FingerprintActivatePresenter> {
   private final Provider<FingerprintAuthenticator> authManagerProvider;
   private final Provider<Credentials> credentialsProvider;

   public ActivatePresenterFactory(Provider<FingerprintAuthenticator> authManagerProvider, Provider<Credentials> credentialsProvider) {
      this.authManagerProvider = authManagerProvider;
      this.credentialsProvider = credentialsProvider;
   }

   /**
    * Reads both providers on every call and returns a new presenter each time.
    */
   public FingerprintActivatePresenter get() {
      return provideInstance((FingerprintAuthenticator)authManagerProvider.get(), (Credentials)credentialsProvider.get());
   }

   /**
    * Static entry point that wraps the two providers in a factory.
    */
   public static ActivatePresenterFactory create(Provider<FingerprintAuthenticator> authManagerProvider, Provider<Credentials> credentialsProvider) {
      return new ActivatePresenterFactory(authManagerProvider, credentialsProvider);
   }

   /**
    * Builds a presenter directly from ready values, skipping the providers; get delegates here.
    */
   public static FingerprintActivatePresenter provideInstance(FingerprintAuthenticator authManager, Credentials credentials) {
      return new FingerprintActivatePresenter(authManager, credentials);
   }
}
