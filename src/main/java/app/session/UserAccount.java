package app.session;

/**
 * The signed-in account as AppState answers it.
 */
public interface UserAccount {

    SessionFlags getSettings();

    SettingsStore getStore();

    String getName();

    String getCategory();

    String getDescription();

    String getExtra();
}
