package nd;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;
import app.forgotpassword.ForgotPasswordFragment;

/**
 * Opens the forgot-password dialog on the account server's reset address; the dialog asks for the e-mail
 * address and sends it.
 */
public class PasswordResetRequest {
    private final Context context;
    private final String resetUrl;

    public PasswordResetRequest(Context context, String resetUrl, ApiService apiService) {
        this.context = context;
        this.resetUrl = resetUrl;
    }

    public void send() {
        ForgotPasswordFragment.newInstance(resetUrl, null)
                .show(((FragmentActivity) context).getSupportFragmentManager(), "ForgotPasswordFragment");
    }
}
