/*
 * Declares the activity-level dependency graph: ready and dispose hooks, access to the app and
 * network components, a router, and controller lookup and creation.
 */
package component;

import app.image.dao.Item;
import app.image.dao.Settings;
import providers.NetSubcomponent;

public interface ActivityComponent {

  void onReady();

  void dispose();

  AppComponent getAppComponent();

  NetSubcomponent getNetComponent();

  app.di2.AppComponent getRouter();

  app.inject.ActivityComponent getController();

  app.inject.ActivityComponent createController(Item item, Settings settings);
}
