/*
 * Shared base for fingerprint presenters. It subscribes to the authenticator on the io scheduler,
 * receives results on the main thread and routes each one either into a 500 ms confirmation delay
 * ending in onAuthSuccess or into the subclass's onAuthError. Every subscription is added to the
 * inherited destroyOnDetach. Callbacks check the view first, so results arriving after detach are
 * dropped.
 */
package fingerprint2;

import functions.Action;
import functions.Consumer;

import rxutils.Errors;
import rxutils.Schedulers;

import fingerprint.FingerprintAuthenticator;
import fingerprint.FingerprintResult;
import fingerprint.Credentials;

import presenter.ResettablePresenter;

import reactive.Completable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

abstract class FingerprintPresenter extends ResettablePresenter implements FingerprintPresenterContract {
   /**
    * Package-visible so subclasses can call the authenticator directly, for example to clear
    * credentials.
    */
   final FingerprintAuthenticator authManager;
   private Disposable pendingDelay;

   FingerprintPresenter(FingerprintAuthenticator authManager) {
      this.authManager = authManager;
   }

   /**
    * Disposes any delay held in pendingDelay and clears the field, so repeated calls are harmless.
    */
   private void cancelPendingDelay() {
      if (this.pendingDelay != null) {
         this.pendingDelay.dispose();
         this.pendingDelay = null;
      }

   }

   /**
    * Shows the success text, then waits 500 ms before onAuthSuccess, giving the user time to read
    * it. If the timer errors, the dialog is dismissed instead.
    */
   private void confirmAfterDelay(final FingerprintResult result) {
      this.cancelPendingDelay();
      ((FingerprintView)this.view).showWarning("Fingerprint confirmed.");
      Disposable disposable = Completable.timer(500L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread()).subscribe(new Action() {
         public void run() {
            if (FingerprintPresenter.this.view != null) {
               FingerprintPresenter.this.onAuthSuccess(result);
            }

         }
      }, Errors.handle(new Runnable() {
         public void run() {
            if (FingerprintPresenter.this.view != null) {
               ((FingerprintView)FingerprintPresenter.this.view).dismissDialog();
            }

         }
      }));
      this.destroyOnDetach.add(disposable);
   }

   /**
    * Static bridge that lets the anonymous consumers below reach the private confirmAfterDelay.
    */
   static void delegateConfirm(FingerprintPresenter presenter, FingerprintResult result) {
      presenter.confirmAfterDelay(result);
   }

   /**
    * Shows the error text for 750 ms and then restores the hint through resetStatus, unless the
    * view has detached.
    */
   void showErrorThenReset(final FingerprintResult result) {
      this.cancelPendingDelay();
      ((FingerprintView)this.view).showError(result.getMessage());
      Disposable disposable = Completable.timer(750L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread()).subscribe(new Action() {
         public void run() {
            if (FingerprintPresenter.this.view != null) {
               ((FingerprintView)FingerprintPresenter.this.view).resetStatus();
            }

         }
      }, Errors.ignore());
      this.destroyOnDetach.add(disposable);
   }

   /**
    * Authenticates against stored credentials. Success starts the confirmation delay and any other
    * result goes to onAuthError. Errors from the stream are ignored.
    */
   void observeAuthResult() {
      Disposable disposable = this.authManager.authenticateWithStoredCredentials().subscribeOn(Schedulers.io()).observeOn(Schedulers.mainThread()).subscribe((Consumer)(new Consumer() {
         public void accept(Object result) {
            this.handleResult((FingerprintResult)result);
         }

         public void handleResult(FingerprintResult result) {
            if (FingerprintPresenter.this.view != null) {
               if (result.isSuccess()) {
                  FingerprintPresenter.delegateConfirm(FingerprintPresenter.this, result);
               } else {
                  FingerprintPresenter.this.onAuthError(result);
               }

            }
         }
      }), Errors.ignore());
      this.destroyOnDetach.add(disposable);
   }

   /**
    * Same routing as observeAuthResult, but authenticates the given credentials.
    */
   void observeAuthResultFor(Credentials credentials) {
      Disposable disposable = this.authManager.authenticate(credentials).subscribeOn(Schedulers.io()).observeOn(Schedulers.mainThread()).subscribe((Consumer)(new Consumer() {
         public void accept(Object result) {
            this.handleResult((FingerprintResult)result);
         }

         public void handleResult(FingerprintResult result) {
            if (FingerprintPresenter.this.view != null) {
               if (result.isSuccess()) {
                  if (FingerprintPresenter.this.view != null) {
                     FingerprintPresenter.delegateConfirm(FingerprintPresenter.this, result);
                  }
               } else {
                  FingerprintPresenter.this.onAuthError(result);
               }

            }
         }
      }), Errors.ignore());
      this.destroyOnDetach.add(disposable);
   }

   /**
    * Runs the base teardown first, then stops the authenticator and any pending delay.
    */
   public void destroy() {
      super.destroy();
      this.authManager.cancel();
      this.cancelPendingDelay();
   }

   /**
    * A checked checkbox disables fingerprint before closing; with no view attached the call does
    * nothing.
    */
   public void cancel() {
      if (this.view != null) {
         if (((FingerprintView)this.view).isCheckBoxChecked()) {
            this.authManager.setFingerprintEnabled(false);
         }

         ((FingerprintView)this.view).dismissDialog();
      }

   }

   /**
    * Called on the main thread after the delay, only while a view is attached.
    */
   abstract void onAuthSuccess(final FingerprintResult result);

   protected abstract void onAuthError(final FingerprintResult result);
}
