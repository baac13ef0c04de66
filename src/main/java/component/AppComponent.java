/*
 * Declares the application-wide dependencies (preferences, navigator, API client, context and an
 * ApiKeys cache) and builds a NetSubcomponent from a given ProvidersModule.
 */
package component;

import android.content.Context;

import app.api.ApiService;
import app.apikey.ApiKeys;
import navigation.Navigator;
import preferences.Preferences;
import providers.NetSubcomponent;
import providers.ProvidersModule;

public interface AppComponent {

  Preferences getPreferences();

  Navigator getNavigator();

  ApiService getApiClient();

  Context getContext();

  ApiKeys getCache();

  NetSubcomponent createSubcomponent(ProvidersModule providersModule);
}
