package nd;

import android.content.Context;
import android.content.Intent;

import app.api.ApiService;
import app.forgotpassword.ForgotPasswordActivity;

/**
 * Opens the forgot-password dialog on the account server's reset address, on its own screen (the dialog
 * finishes its host); the dialog asks for the e-mail address and sends it.
 */
public class PasswordResetRequest {
    private final Context context;
    private final String resetUrl;

    public PasswordResetRequest(Context context, String resetUrl, ApiService apiService) {
        this.context = context;
        this.resetUrl = resetUrl;
    }

    public void send() {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class).putExtra("forgot_password_url_key", resetUrl));
    }
}
