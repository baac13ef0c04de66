/*
 * Presenter for the fingerprint dialog whose hint asks to deactivate Touch ID. A successful scan
 * sends the result's credentials to the view and closes the dialog. An error can show a lockout
 * toast, then either closes the dialog or shows the error and resets. Confirm and skip do nothing.
 */
package fingerprint2;

import fingerprint.FingerprintAuthenticator;
import fingerprint.FingerprintResult;

import presenter.LifecycleView;

public class DisableTouchIdPresenter extends FingerprintPresenter {

  DisableTouchIdPresenter(FingerprintAuthenticator authManager) {
    super(authManager);
  }

  @Override public void onConfirm() {
  }

  @Override public void onSkip() {
  }

  @Override public String getHint() {
    return "Place finger to deactivate Touch ID";
  }

  @Override void onAuthSuccess(FingerprintResult authResult) {
    ((FingerprintView) view).onCredentialsConfirmed(authResult.getCredentials());
    ((FingerprintView) view).dismissDialog();
  }

  @Override protected void onAuthError(FingerprintResult authResult) {
    if (view == null) return;
    // The toast is not in an else branch, so a LOCKED_OUT result still goes on to the fatal check
    // below.
    if (authResult == FingerprintResult.LOCKED_OUT) ((FingerprintView) view).showToast(authResult.getMessage());
    if (authResult.isFatal()) ((FingerprintView) view).dismissDialog();
    else showErrorThenReset(authResult);
  }

  @Override public void attach(LifecycleView view) {
    attachView((FingerprintView) view);
  }

  public void attachView(FingerprintView view) {
    // super.attach runs the parent's attach, not the override above, so attach and attachView do
    // not call each other in a loop. The view is set before observation starts.
    super.attach(view);
    observeAuthResult();
  }
}
