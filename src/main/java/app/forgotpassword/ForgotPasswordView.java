/*
 * View contract that ForgotPasswordFragment fulfils: show errors, close, and supply the email.
 */
package app.forgotpassword;

import presenter.LifecycleView;

public interface ForgotPasswordView extends LifecycleView
{
    void showError(String error_message);

    void close();

    String getEmail();

}
