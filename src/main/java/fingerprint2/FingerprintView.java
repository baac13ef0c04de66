/*
 * Display and host-notification operations that presenters call on the dialog, for status text,
 * layouts, toasts, the checkbox state and closing.
 */
package fingerprint2;

import fingerprint.Credentials;

import presenter.LifecycleView;

interface FingerprintView extends LifecycleView {
   void dismissDialog();

   boolean isCheckBoxChecked();

   void onCredentialsConfirmed(Credentials credentials);

   void onFingerprintCancelled();

   void onRetry();

   void resetStatus();

   void showError(String message);

   void showErrorLayout();

   void showToast(String message);

   void showWarning(String message);
}
