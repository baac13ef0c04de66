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

    // The share targets, as the tour's Config.Share switches fill them (ShareJsonParser.parseShareOptions).
    default boolean hasProcore() { return isAutoSave(); }

    default boolean hasAutodesk() { return isLocked(); }

    default boolean hasPlanGrid() { return isAnalytics(); }

    default boolean hasFacebook() { return isOfflineMode(); }

    default boolean hasInstagram() { return isPremium(); }

    default boolean hasTwitter() { return isDarkTheme(); }
}
