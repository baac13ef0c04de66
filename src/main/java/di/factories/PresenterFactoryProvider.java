/*
 * A Dagger Factory that builds a new PresenterFactory on each get() call from the plugin
 * repository and settings store its two providers supply. create and the constructor only store
 * the providers, and newPresenterFactory reaches the package-private PresenterFactory constructor.
 * Since the providers are raw, get() casts their objects, and a provider of another type fails
 * with ClassCastException.
 */
package di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

import remote.PluginRepository;
import remote.SettingsStore;

public final class PresenterFactoryProvider implements Factory {
    private final Provider firstProvider;

    private final Provider secondProvider;

    public PresenterFactoryProvider(Provider pluginRepository, Provider settingsStore) {
        this.firstProvider = pluginRepository;
        this.secondProvider = settingsStore;
    }

    public static PresenterFactoryProvider create(Provider pluginRepository, Provider settingsStore) {
        return new PresenterFactoryProvider(pluginRepository, settingsStore);
    }

    public static PresenterFactory newPresenterFactory(PluginRepository plugins, SettingsStore settingsStore) {
        return new PresenterFactory(plugins, settingsStore);
    }

    @Override
    public PresenterFactory get() {
        return newPresenterFactory((PluginRepository)this.firstProvider.get(), (SettingsStore)this.secondProvider.get());
    }
}
