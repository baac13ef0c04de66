package app.session;

/**
 * The account's feature switches, as FeatureToggles answers them.
 */
public interface SessionFlags {

    boolean isPremium();

    boolean isDarkTheme();

    boolean isAutoSave();

    boolean isOfflineMode();

    boolean isAnalytics();

    boolean isLocked();
}
