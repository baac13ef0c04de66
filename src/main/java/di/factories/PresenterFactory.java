/*
 * Keeps the plugin repository and settings store it is constructed with, in final fields set once
 * by the package-private constructor.
 */
package di.factories;

import contracts.PresenterFactoryContract;

import remote.PluginRepository;
import remote.SettingsStore;

public class PresenterFactory implements PresenterFactoryContract {
    private final PluginRepository pluginRepository;
    private final SettingsStore settingsStore;

    PresenterFactory(PluginRepository plugins, SettingsStore settingsStore) {
        this.pluginRepository = plugins;
        this.settingsStore = settingsStore;
    }
}
