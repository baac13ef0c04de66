/*
 * Login flow that decrypts stored credentials by fingerprint and then asks the user to confirm or
 * skip. It reuses LoginEncryptPresenter's stored-credential authentication and error handling, and
 * overrides only success and the two buttons.
 */
package fingerprint2;

import fingerprint.Credentials;
import fingerprint.FingerprintAuthenticator;
import fingerprint.FingerprintResult;

public class LoginDecryptPresenter extends LoginEncryptPresenter {
   private Credentials credentials = null;

   LoginDecryptPresenter(FingerprintAuthenticator authManager) {
      super(authManager);
   }

   // Hands the decrypted credentials to the view with the user's choice, then closes the dialog
   private void updateCredentials(boolean passwordVerified) {
      if (this.view != null) {
         if (this.credentials != null) {
            Credentials updatedCredentials = Credentials.createWithEncryption(this.credentials.getUsername(), this.credentials.getEncryptedPassword(), passwordVerified);
            ((FingerprintView)this.view).onCredentialsConfirmed(updatedCredentials);
         }

         ((FingerprintView)this.view).dismissDialog();
      }

   }

   /**
    * Stores only complete credentials and switches to the alternate layout; incomplete or missing
    * credentials leave the dialog unchanged.
    */
   void onAuthSuccess(FingerprintResult result) {
      Credentials credentials = result.getCredentials();
      if (credentials != null && credentials.isComplete()) {
         this.credentials = credentials;
         ((FingerprintView)this.view).showErrorLayout();
      }

   }

   /**
    * Skip passes false and confirm passes true as the verification flag. If no credentials were
    * stored, both buttons only close the dialog.
    */
   public void onSkip() {
      this.updateCredentials(false);
   }

   public void onConfirm() {
      this.updateCredentials(true);
   }
}
