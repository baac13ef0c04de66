/*
 * Declares the network-scoped dependencies: a factory for settings source components, plus access
 * to the user profile database, a store and a settings presenter.
 */
package providers;

import app.di.providers.SettingsSourceComponent;
import app.di.providers.SettingsSourceModule;
import app.image.dao.UserProfile2;
import settings.SettingsPresenter;

public interface NetSubcomponent {

    SettingsSourceComponent createRepository(SettingsSourceModule component);

    UserProfile2 getDatabase();

    app.di2.AppComponent getStore();

    SettingsPresenter getHttpClient();
}
