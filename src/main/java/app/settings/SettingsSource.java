package app.settings;

/**
 * Source of settings made for a settings request.
 */
public interface SettingsSource {
}
