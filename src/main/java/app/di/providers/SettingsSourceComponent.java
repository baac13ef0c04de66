package app.di.providers;

/**
 * Component of the settings source, made by the network subcomponent.
 */
public interface SettingsSourceComponent extends SettingsSourceFactory {
}
