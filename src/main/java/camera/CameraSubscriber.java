package camera;

import androidx.appcompat.app.c_2;

import vm.Single;

public interface CameraSubscriber {

  /**
   * The returned Single completes once a connection attempt resolves.
   */
  Single subscribe(c_2 appCompatActivity);
}
