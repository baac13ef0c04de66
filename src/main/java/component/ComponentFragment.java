/*
 * Base dialog that captures App.getActivityComponent() once per instance, at construction, and
 * hands it to subclasses.
 */
package component;

import com.cysatro.vrsitetour.application.App;

import app.dialog.BaseDialog;

public abstract class ComponentFragment extends BaseDialog {

  private final ActivityComponent component = App.getActivityComponent();

  protected ActivityComponent getComponent() {
    return component;
  }
}
