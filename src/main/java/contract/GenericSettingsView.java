package contract;

/**
 * The sharing settings screen as its presenter drives it.
 */
public interface GenericSettingsView {
    void finishWithResult();

    void showLogoutMessage(String logoutUrl);
}
