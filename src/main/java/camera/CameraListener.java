/*
 * Turns WifiConnector2 callbacks into emissions on a SingleEmitter. onConnected emits a success
 * carrying the device type, and onError emits a failure result through onSuccess as well, so
 * subscribers always receive a value rather than an error.
 */
package camera;

import app.capture.DeviceType;

import app.network.WifiConnector2;

import vm.SingleEmitter;

class CameraListener implements WifiConnector2.ConnectionListener {
  final CameraConnector connector;
  final SingleEmitter emitter;

  CameraListener(CameraConnector connector, SingleEmitter emitter) {
    this.connector = connector;
    this.emitter = emitter;
  }

  @Override
  public void onConnected(DeviceType type) {
    emitter.onSuccess(CameraResult.success(type));
  }

  @Override
  public void onError() {
    emitter.onSuccess(CameraResult.failure());
  }
}
