package app.settings;

/**
 * Request of a settings source.
 */
public interface SettingsRequest {
}
