/*
 * Creates a settings source for a request and exposes a data source.
 */
package app.di.providers;

public interface SettingsSourceFactory {
    app.settings.SettingsSource createSettingsSource(app.settings.SettingsRequest request);
    app.data.DataSource getSettingsSource();
}
