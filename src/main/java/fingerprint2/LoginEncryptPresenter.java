/*
 * Login flow that authenticates stored credentials by fingerprint and hands them back flagged as
 * encrypted. Attaching the view starts authentication. Buttons do nothing in this flow.
 */
package fingerprint2;

import fingerprint.Credentials;
import fingerprint.FingerprintAuthenticator;
import fingerprint.FingerprintResult;

import presenter.LifecycleView;

public class LoginEncryptPresenter extends FingerprintPresenter {
   LoginEncryptPresenter(FingerprintAuthenticator authManager) {
      super(authManager);
   }

   /**
    * Expects the result to carry credentials. It rebuilds them with the encryption flag set to
    * true, passes them on, then closes.
    */
   void onAuthSuccess(FingerprintResult result) {
      Credentials credentials = result.getCredentials();
      Credentials encrypted = Credentials.createWithEncryption(credentials.getUsername(), credentials.getEncryptedPassword(), true);
      ((FingerprintView)this.view).onCredentialsConfirmed(encrypted);
      ((FingerprintView)this.view).dismissDialog();
   }

   /**
    * Password-required and locked-out results also raise a toast. Fatal results close the dialog
    * without onRetry, and others show the error for 750 ms.
    */
   protected void onAuthError(FingerprintResult result) {
      if (this.view != null) {
         if (result == FingerprintResult.PASSWORD_REQUIRED || result == FingerprintResult.LOCKED_OUT) {
            ((FingerprintView)this.view).showToast(result.getMessage());
         }

         if (result.isFatal()) {
            ((FingerprintView)this.view).dismissDialog();
         } else {
            this.showErrorThenReset(result);
         }
      }

   }

   public void attach(LifecycleView view) {
      this.bindView((FingerprintView)view);
   }

   /**
    * Attaches first so the view is set when authentication results arrive.
    */
   public void bindView(FingerprintView view) {
      super.attach(view);
      this.observeAuthResult();
   }

   public void onConfirm() {
   }

   public void onSkip() {
   }

   public String getHint() {
      return "Place finger to log in with Touch ID";
   }
}
