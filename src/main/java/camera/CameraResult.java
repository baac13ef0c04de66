/*
 * Connection outcome that carries the connected DeviceType. failure() leaves the type null, so
 * check success before reading getInfo.
 */
package camera;

import a9.Result;

import app.capture.DeviceType;

public class CameraResult extends Result {

  private final DeviceType info;

  public CameraResult(boolean success, DeviceType info) {
    super(success);
    this.info = info;
  }

  public static CameraResult failure() {
    return new CameraResult(false, null);
  }

  public static CameraResult success(DeviceType info) {
    return new CameraResult(true, info);
  }

  public DeviceType getInfo() {
    return info;
  }
}
