package app.auth;

import presenter.LifecycleView;

/**
 * Profile screen contract, combining getters that read user input with setters that update the
 * display.
 */
public interface ProfileView extends LifecycleView {
    void setAutoSignIn(boolean autoSignIn);

    void setLocationEnabled(boolean enabled);

    void showProgress();

    void setLanguage(String language);

    void setTimeZone(String timeZone);

    String getEmail();

    void setDisplayName(String disName);

    /**
     * showAlert, showConfirm and showMessage each take a message text and an id, in that order.
     */
    void showAlert(String msg, String id);

    void setDarkMode(boolean enabled);

    String getDisplayName();

    void reloadData();

    void setNotificationsEnabled(boolean enabled);

    void setAnalyticsEnabled(boolean enabled);

    String getSelectedCountry();

    String getPhoneNumber();

    String getLanguageCode();

    void logout();

    void setEmailOptIn(boolean emailOptIn);

    /**
     * clearSession and logout are separate calls, so callers choose whether to do one or both.
     */
    void clearSession();

    void setBiometricEnabled(boolean biometricEnabled);

    void showConfirm(String msg, String id);

    void setAvatarUrl(String avatarUrl);

    void showMessage(String msg, String id);
}
