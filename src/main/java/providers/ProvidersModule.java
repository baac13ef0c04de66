/*
 * Supplies the bindings for the provider factories: it holds the UserProfile2 given at
 * construction, and its bind methods return the instance they are given, unchanged, under its
 * interface type.
 */
package providers;

import app.core.DeviceSettings;
import app.core.PreferenceStore;
import app.image.dao.UserProfile2;
import settings.SettingsPresenter;
import settings.SettingsPresenterImpl;

public class ProvidersModule {

    private final UserProfile2 database;

    public ProvidersModule(UserProfile2 database) {
        this.database = database;
    }

    public UserProfile2 getDatabase() {
        return database;
    }

    static DeviceSettings bindHandler(PreferenceStore store) {
        return store;
    }

    public SettingsPresenter bindStore(SettingsPresenterImpl impl) {
        return impl;
    }
}
