/*
 * Connects to a camera through WifiConnector2 and reports the outcome as one CameraResult.
 * subscribe gives connect a CameraListener bound to the emitter, then passes a 20 second value and
 * CameraResult.failure() to the chain.
 */
package camera;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.network.WifiConnector2;

import java.util.concurrent.TimeUnit;

import vm.Single;
import vm.SingleEmitter;

public class CameraConnector implements CameraSubscriber {

  private final WifiConnector2 client;
  private final Context context;

  CameraConnector(WifiConnector2 client, Context context) {
    this.client = client;
    this.context = context;
  }

  @Override
  public Single subscribe(AppCompatActivity appCompatActivity) {
    return Single.g(emitter -> registerListener(appCompatActivity, emitter))
        .E(20, TimeUnit.SECONDS)
        .x(CameraResult.failure());
  }

  /**
   * The listener reports both connection and error callbacks through onSuccess, so a failed
   * connection arrives as a failure value, not as an error.
   */
  private void registerListener(AppCompatActivity appCompatActivity, SingleEmitter emitter) {
    client.connect(appCompatActivity, new CameraListener(this, emitter));
  }


}
