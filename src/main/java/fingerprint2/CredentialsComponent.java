package fingerprint2;

import fingerprint.FingerprintAuthenticator;

/**
 * The presenters of one fingerprint dialog, each built with the dialog's credentials.
 */
public final class CredentialsComponent implements FingerprintComponent {
   private final FingerprintAuthenticator authenticator;
   private final CredentialsHolder holder;

   public CredentialsComponent(FingerprintAuthenticator authenticator, CredentialsHolder holder) {
      this.authenticator = authenticator;
      this.holder = holder;
   }

   public EnableTouchIdPresenter activatePresenter() {
      return EnableTouchIdFactory.provide(authenticator, LoginDecryptFactory.provideCredentials(holder));
   }

   public FingerprintActivatePresenter loginEncryptPresenter() {
      return ActivatePresenterFactory.provideInstance(authenticator, LoginDecryptFactory.provideCredentials(holder));
   }

   public LoginEncryptPresenter loginDecryptPresenter() {
      return LoginOnlineOfflineFactory.provideInstance(authenticator);
   }

   public LoginDecryptPresenter loginOfflinePresenter() {
      return LoginDecryptPresenterFactory.provideInstance(authenticator);
   }

   public DisableTouchIdPresenter deactivatePresenter() {
      return DisableTouchIdFactory.provide(authenticator);
   }
}
