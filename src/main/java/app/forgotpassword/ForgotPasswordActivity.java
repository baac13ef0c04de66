package app.forgotpassword;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The forgot-password dialog's own screen: it shows the dialog on the reset address it is started
 * with (forgot_password_url_key); the dialog finishes it when the mail is sent or on Back, which
 * leaves the user on the screen that started it.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ForgotPasswordFragment.newInstance(getIntent().getStringExtra("forgot_password_url_key"), null)
                    .show(getSupportFragmentManager(), "ForgotPasswordFragment");
        }
    }
}
