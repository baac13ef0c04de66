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

    // The names the share callers use; AppState answers them under the names above.
    default String getBaseUrl() { return getCategory(); }

    default String getContextId() { return getDescription(); }

    default String getEventUrl() { return getExtra(); }

    default String getUserId() { return getName(); }

    default PartnerSession getSession() { return new PartnerSession(getStore()); }
}
