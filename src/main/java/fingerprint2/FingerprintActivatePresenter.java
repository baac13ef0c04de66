package fingerprint2;

import fingerprint.Credentials;
import fingerprint.FingerprintAuthenticator;
import fingerprint.FingerprintResult;

import presenter.LifecycleView;

/**
 * Presenter for enabling fingerprint login with the injected credentials. Attaching the view
 * starts authentication of those credentials. Failures surface as toasts, transient status errors
 * or an onRetry followed by closing.
 */
public class FingerprintActivatePresenter extends FingerprintPresenter {
   private final Credentials credentials;

   FingerprintActivatePresenter(FingerprintAuthenticator authManager, Credentials credentials) {
      super(authManager);
      this.credentials = credentials;
   }

   /**
    * Runs after the 500 ms confirmation delay. It notifies the listener through
    * onFingerprintCancelled before closing, because dismissDialog drops the listener.
    */
   void onAuthSuccess(FingerprintResult result) {
      ((FingerprintView)this.view).onFingerprintCancelled();
      ((FingerprintView)this.view).dismissDialog();
   }

   /**
    * Password-required and locked-out results also raise a toast. Fatal results trigger onRetry
    * before dismissDialog, because the dismiss clears the listener that onRetry notifies.
    */
   protected void onAuthError(FingerprintResult result) {
      if (this.view != null) {
         if (result == FingerprintResult.PASSWORD_REQUIRED || result == FingerprintResult.LOCKED_OUT) {
            ((FingerprintView)this.view).showToast(result.getMessage());
         }

         if (result.isFatal()) {
            ((FingerprintView)this.view).onRetry();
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
      this.observeAuthResultFor(this.credentials);
   }

   /**
    * Clears stored credentials and signals onRetry before super.cancel dismisses the dialog and
    * drops the listener.
    */
   public void cancel() {
      this.authManager.clearCredentials();
      if (this.view != null) {
         ((FingerprintView)this.view).onRetry();
      }

      super.cancel();
   }

   public void onConfirm() {
   }

   public void onSkip() {
   }

   public String getHint() {
      return "Place finger to activate Touch ID";
   }
}
