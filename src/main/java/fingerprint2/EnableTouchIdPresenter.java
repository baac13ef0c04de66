/*
 * Presenter for the fingerprint dialog whose hint asks to activate Touch ID. It keeps the
 * Credentials it was built with and watches results for them once a view is attached. Without a
 * view, both success and errors are ignored. Otherwise a success cancels the fingerprint view and
 * closes the dialog.
 */
package fingerprint2;

import fingerprint.Credentials;
import fingerprint.FingerprintAuthenticator;
import fingerprint.FingerprintResult;

import presenter.LifecycleView;

public class EnableTouchIdPresenter extends FingerprintPresenter {

  private final Credentials touchIdSettings;

  EnableTouchIdPresenter(FingerprintAuthenticator authManager, Credentials credentials) {
    super(authManager);
    this.touchIdSettings = credentials;
  }

  @Override public String getHint() {
    return "Place finger to activate Touch ID";
  }

  @Override public void onConfirm() {
  }

  @Override public void onSkip() {
  }

  @Override void onAuthSuccess(FingerprintResult authResult) {
    if (view == null) return;
    ((FingerprintView) view).onFingerprintCancelled();
    ((FingerprintView) view).dismissDialog();
  }

  @Override protected void onAuthError(FingerprintResult authResult) {
    if (view == null) return;
    if (authResult == FingerprintResult.LOCKED_OUT) ((FingerprintView) view).showToast(authResult.getMessage());
    // A fatal error asks the view to retry and then closes the dialog. Any other error goes to
    // showErrorThenReset, and the dialog is not closed here.
    if (authResult.isFatal()) {
      ((FingerprintView) view).onRetry();
      ((FingerprintView) view).dismissDialog();
    } else showErrorThenReset(authResult);
  }

  @Override public void attach(LifecycleView view) {
    attachView((FingerprintView) view);
  }

  public void attachView(FingerprintView view) {
    super.attach(view);
    // Results are observed for the stored credentials, not with the argument-free
    // observeAuthResult the disabling presenter uses. This only happens after super.attach has set
    // the view.
    observeAuthResultFor(touchIdSettings);
  }
}
