package app.email;

import android.util.Patterns;

import app.auth2.EmailVerifier;
import app.forgotpassword.ForgotPasswordView;

/**
 * Refuses a malformed address; otherwise sends it to the reset endpoint and shows the outcome.
 */
public class EmailPresenterImpl implements EmailPresenter {
    private final EmailVerifier verifier;
    private ForgotPasswordView view;

    public EmailPresenterImpl(EmailVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public void attachView(ForgotPasswordView view) {
        this.view = view;
    }

    @Override
    public void refreshView(ForgotPasswordView view) {
        this.view = view;
    }

    @Override
    public void submit() {
        String email = view.getEmail().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showError("Please enter a valid e-mail address.");
            return;
        }
        verifier.sendCode(new EmailVerifier.VerifierCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.showError("A password reset link was sent to " + email + ".");
                    view.close();
                }
            }

            @Override
            public void onFailure() {
                if (view != null) view.showError("No account uses this e-mail address.");
            }
        }, email);
    }

    @Override
    public void release() {
        view = null;
    }
}
