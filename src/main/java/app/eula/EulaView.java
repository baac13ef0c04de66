/*
 * Extends LifecycleView with setLoading and nests the EulaListener callbacks for accept and
 * decline.
 */
package app.eula;

import presenter.LifecycleView;

public interface EulaView extends LifecycleView {
  void setLoading(boolean value);

  interface EulaListener {
    void onAccepted();
    void onDeclined();
  }
}
