package app.email;

import app.forgotpassword.ForgotPasswordView;

/**
 * The forgot-password dialog's presenter: checks the typed address and sends it.
 */
public interface EmailPresenter {
    void attachView(ForgotPasswordView view);

    void refreshView(ForgotPasswordView view);

    void submit();

    void release();
}
