/*
 * Base activity that captures App.getActivityComponent() once per instance, at construction, and
 * hands it to subclasses.
 */
package component;

import com.cysatro.vrsitetour.application.App;

import na.BaseActivity;

public abstract class ComponentActivity extends BaseActivity {

  private final ActivityComponent component = App.getActivityComponent();

  protected ActivityComponent getComponent() {
    return component;
  }
}
