/*
 * Plain mutable holder of eleven on/off switches that implements SessionFlags: six switches are
 * readable through the overridden getters, and each switch has a setter the owner calls to change
 * it. Nothing is derived or validated; a getter simply returns the last value set.
 */
package app.image.dao;

import app.session.SessionFlags;

public class FeatureToggles implements SessionFlags {

    /**
     * Every switch starts false, Java's default for boolean fields, until its setter runs.
     */
    private boolean darkTheme;
    private boolean compactView;
    private boolean notifications;
    private boolean autoSave;
    private boolean debugMode;
    private boolean offlineMode;
    private boolean analytics;
    private boolean betaFeatures;
    private boolean telemetry;
    private boolean premium;
    private boolean locked;



    @Override
    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    @Override
    public boolean isDarkTheme() {
        return darkTheme;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    @Override
    public boolean isAutoSave() {
        return autoSave;
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    /**
     * notifications, like compactView, debugMode, betaFeatures and telemetry, has a setter but no
     * getter declared in this class.
     */
    public void setNotifications(boolean notifications) {
        this.notifications = notifications;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public boolean isOfflineMode() {
        return offlineMode;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    @Override
    public boolean isAnalytics() {
        return analytics;
    }

    public void setAnalytics(boolean analytics) {
        this.analytics = analytics;
    }

    public void setBetaFeatures(boolean betaFeatures) {
        this.betaFeatures = betaFeatures;
    }

    public void setTelemetry(boolean telemetry) {
        this.telemetry = telemetry;
    }

    public void setCompactView(boolean compactView) {
        this.compactView = compactView;
    }

    /**
     * Reported through SessionFlags; false until setLocked(true) is called.
     */
    @Override
    public boolean isLocked() {
        return locked;
    }

    // Setter
    public void setLocked(boolean locked) {
        this.locked = locked;
    }


}
