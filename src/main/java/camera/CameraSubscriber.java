/*
 * Starts a camera connection tied to the given activity and returns its outcome as a Single.
 */
package camera;

import androidx.appcompat.app.AppCompatActivity;

import vm.Single;

public interface CameraSubscriber {

  Single subscribe(AppCompatActivity appCompatActivity);
}
