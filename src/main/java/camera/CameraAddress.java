package camera;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;

/**
 * The camera's address, the one place camera URLs start from: R.string.camera_host (192.168.1.1 on the
 * camera's own Wi-Fi; a host or host:port) and R.integer.camera_plugin_port (8888, the time-lapse plug-in).
 * A run or a test points both at another camera with set().
 */
public final class CameraAddress {

  private static String host;
  private static int pluginPort;

  private CameraAddress() {
  }

  public static synchronized void set(String host, int pluginPort) {
    CameraAddress.host = host;
    CameraAddress.pluginPort = pluginPort;
  }

  /** The OSC API's host, read from the resources until set() points it elsewhere. */
  public static synchronized String host() {
    if (host == null) {
      App app = App.getInstance();
      set(app.getString(R.string.camera_host), app.getResources().getInteger(R.integer.camera_plugin_port));
    }
    return host;
  }

  /** http://<camera host without its OSC port>:<plug-in port>/ */
  public static synchronized String pluginUrl() {
    return "http://" + host().replaceFirst(":\\d+$", "") + ":" + pluginPort + "/";
  }
}
