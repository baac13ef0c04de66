package app.di.providers;

/**
 * Module of the settings-source component.
 */
public class SettingsSourceModule {
}
