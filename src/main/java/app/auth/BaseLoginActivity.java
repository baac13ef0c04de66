/*
 * Implements the screen side of the login flow. The presenter drives it through the ProfileView
 * setters, which mostly switch one widget between VISIBLE and GONE or open a dialog, and user
 * actions go back as calls on the presenter cast to LoginView. Subclasses supply the storage
 * through createStorage, which runs once in onCreate. Subclasses must also assign every widget
 * field before setClickListeners, because both listener registration and onClick dereference them.
 * progressDialog and confirmDialog are only built while null, and onLoginCancelled and onDismiss
 * reset them so a later request can build a new one; infoDialog is instead dismissed and replaced
 * by showAlert.
 */
package app.auth;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.dialog.DialogHelperFragment;
import app.login.DismissListener;
import app.login.LoginListener;
import app.login.LoginPopupDialog;
import app.login.LoginWebDialog;
import app.navigation.EncryptedFileStorage;
import app.navigation.PreferenceStore;

import fingerprint.Credentials;
import fingerprint2.FingerprintDialogFragment;
import fingerprint2.FingerprintListener;

public abstract class BaseLoginActivity extends DialogHelperFragment implements
        ProfileView, LoginListener, DismissListener, FingerprintListener, View.OnClickListener {

    protected EditText usernameField;
    protected EditText codeField;
    protected FrameLayout resultContainer;
    protected FrameLayout fingerprintContainer;
    protected ImageView firstMethodIcon;
    protected ImageView secondMethodIcon;
    protected ImageView thirdMethodIcon;
    protected Button submitButton;
    protected TextView cancelButton;
    protected TextView helpLink;
    protected ProgressBar progressBar;
    protected PreferenceStore storage;
    protected androidx.fragment.app.DialogFragment infoDialog;
    /**
     * Only setLanguage assigns this, and it always stores a LoginWebDialog, which is what lets
     * setBiometricEnabled cast it back.
     */
    private DialogFragment progressDialog;
    private DialogFragment confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // storage stays null until this line runs, so onFingerprintCancelled relies on onCreate
        // having completed.
        storage = createStorage();
    }

    protected abstract PreferenceStore createStorage();

    /**
     * Makes this activity the single click handler for all seven controls, and onClick tells them
     * apart by view id; every widget field must be assigned before this call or it throws
     * NullPointerException.
     */
    protected void setClickListeners() {
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        fingerprintContainer.setOnClickListener(this);
        firstMethodIcon.setOnClickListener(this);
        secondMethodIcon.setOnClickListener(this);
        thirdMethodIcon.setOnClickListener(this);
        helpLink.setOnClickListener(this);
    }

    @Override
    public String getDisplayName() {
        // Reads a stored name under "mfaTokenKey" from the private "credsKey" preferences, uses
        // the fixed default when nothing is stored, and returns the text that EncryptedFileStorage
        // reads for that name.
        SharedPreferences prefs = getBaseContext().getSharedPreferences("credsKey", MODE_PRIVATE);
        EncryptedFileStorage encryptedFileStorage = new EncryptedFileStorage(getBaseContext());
        return encryptedFileStorage.readText(prefs.getString("mfaTokenKey", "SubC"));
    }

    @Override
    public void setEmailOptIn(boolean enabled) {
        // Each of these setters maps one flag onto one widget: true shows it, false removes it
        // from the layout (GONE, not INVISIBLE); the presenter's loadMethodStatus drives the three
        // icons from which methods are present.
        firstMethodIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLocationEnabled(boolean enabled) {
        secondMethodIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAnalyticsEnabled(boolean enabled) {
        thirdMethodIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDarkMode(boolean enabled) {
        // The presenter shows this container when at least one of the three methods is present and
        // hides it when all three are null or the status fetch fails.
        resultContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAutoSignIn(boolean enabled) {
        fingerprintContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        // startAuthRequest shows the bar for a plain, non-two-factor request, and a result, an
        // error or pause hides it again.
        progressBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBiometricEnabled(boolean enabled) {
        ((LoginWebDialog) progressDialog).setProgressVisible(enabled);
    }

    @Override
    public void setLanguage(String url) {
        // Keeps one web dialog at a time: a second URL is dropped while the field is set, and only
        // onLoginCancelled clears it.
        if (progressDialog != null) {
            return;
        }
        progressDialog = new LoginWebDialog
                .Builder(this)
                .setUrl(url)
                .build();
    }

    @Override
    public void showConfirm(String message, String type) {
        // Same single-dialog guard as setLanguage; onDismiss clears the field so the next confirm
        // can open.
        if (confirmDialog != null) {
            return;
        }
        confirmDialog = new LoginPopupDialog
                .Builder(this)
                .setUrl(message)
                .setPartnerType(type)
                .build();
    }

    @Override
    public void logout() {
        // Dismisses the web dialog but leaves the field set; only onLoginCancelled resets it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFingerprintCancelled() {
        // Cancelling the fingerprint prompt wipes the stored preferences and then calls
        // hideLoading, which runs any pending skip callback that saves the id with an empty token.
        storage.clear();
        ((LoginView) presenter).hideLoading();
    }

    @Override
    public void onLoginSucceeded(String tenant, String token, String username) {
        // The tenant, token and username from the web login go to saveSession, which starts a
        // two-factor auth request; with no presenter they are dropped.
        if (presenter != null) {
            ((LoginView) presenter).saveSession(tenant, token, username);
        }
    }

    @Override
    public void onCredentialsReady(Credentials credentials) {
        // Passes the credentials to the presenter's showError, which builds a remember-me login
        // from them.
        if (presenter != null) {
            ((LoginView) presenter).showError(credentials);
        }
    }

    @Override
    public void onDismiss() {
        confirmDialog = null;
    }

    @Override
    public void clearSession() {
        // Dismiss and null, so showAlert never stacks a second fingerprint dialog; the presenter's
        // pause also calls this.
        if (infoDialog != null) {
            infoDialog.dismiss();
            infoDialog = null;
        }
    }

    @Override
    public void setDisplayName(String message) {
        // The presenter sends error and status text here, and it is shown as a short toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getSelectedCountry() {
        // The presenter's showInvalidCredentials reads this as the username and getPhoneNumber as
        // the password, trimming both.
        return usernameField.getText().toString();
    }

    @Override
    public String getPhoneNumber() {
        return codeField.getText().toString();
    }

    @Override
    public void onDialogClosed() {
        infoDialog = null;
    }

    @Override
    public void showAlert(String tenant, String token) {
        // Closes any open fingerprint dialog first, then opens one for the given id and token;
        // onAuthFailed settles the pending presenter callback as verified and
        // onFingerprintCancelled settles it as skipped.
        clearSession();
        infoDialog = FingerprintDialogFragment.newLoginEncryptInstance(this, Credentials.create(tenant, token));
    }

    /**
     * The presenter reads the form fields itself through the ProfileView getters rather than
     * taking this argument.
     */
    public void login(String username) {
        ((LoginView) presenter).showInvalidCredentials();
    }

    @Override
    public void onLoginCancelled() {
        progressDialog = null;
    }

    /**
     * Routes to showRegistration, which completes a pending fingerprint prompt as verified so the
     * real token is saved.
     */
    @Override
    public void onAuthFailed() {
        ((LoginView) presenter).showRegistration();
    }

    @Override
    public void onClick(View view) {
        // Ids are compared in order, the first match wins, and a view not listed does nothing.
        // Submit logs in, cancel logs out through navigateToHome, the three icons each fetch a URL
        // for the web dialog, the fingerprint area re-checks stored credentials, and help calls
        // showWelcome.
        if (view.getId() == submitButton.getId()) {
            login(usernameField.getText().toString());
        } else if (view.getId() == cancelButton.getId()) {
            ((LoginView) presenter).navigateToHome();
        } else if (view.getId() == firstMethodIcon.getId()) {
            ((LoginView) presenter).showMfaPrompt();
        } else if (view.getId() == secondMethodIcon.getId()) {
            ((LoginView) presenter).showLoading();
        } else if (view.getId() == thirdMethodIcon.getId()) {
            ((LoginView) presenter).showNetworkError();
        } else if (view.getId() == fingerprintContainer.getId()) {
            ((LoginView) presenter).showRateLimited();
        } else if (view.getId() == helpLink.getId()) {
            ((LoginView) presenter).showWelcome();
        }
    }

}
