/*
 * Chooses the camera client for a host. THETA_S mode gives an OscCamera for that host; any other
 * mode gives the client from ThetaHttpConnector.create(), which is not given the host.
 */
package camera;

import api.parsers.ThetaHttpConnector;

import app.capture.DeviceType;
import app.osc.OscCamera;

public abstract class CameraFactory {

  public static CameraApi create(String host, ModeSource source) {
    if (source.getMode() == DeviceType.THETA_S) {
      return new OscCamera(host);
    }
    return ThetaHttpConnector.create();
  }

  public interface ModeSource {

    DeviceType getMode();
  }
}
