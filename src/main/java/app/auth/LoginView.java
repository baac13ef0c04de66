package app.auth;

import fingerprint.Credentials;

import presenter.Presenter;

/**
 * Screen callbacks for the login flow.
 */
public interface LoginView extends Presenter {
    void showLoading();

    void showRegistration();

    /**
     * The error is passed as Credentials, not as a String.
     */
    void showError(Credentials message);

    void showRateLimited();

    void showNetworkError();

    /**
     * Argument order is username, userId, sessionId.
     */
    void saveSession(String username, String userId, String sessionId);

    void navigateToHome();

    void showVerificationPrompt();

    void showTerms();

    void showMfaPrompt();

    void showWelcome();

    void hideLoading();

    void showInvalidCredentials();
}
