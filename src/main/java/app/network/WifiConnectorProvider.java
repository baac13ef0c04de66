/*
 * Factory for WifiConnector2; get() and create() build a new connector on each call, so their
 * callback fields are never shared.
 */
package app.network;

import app.di.base.Factory;

public final class WifiConnectorProvider implements Factory<WifiConnector2> {
  
  public static WifiConnectorProvider getInstance() {
    return InstanceHolder.getInstance();
  }
  
  public static WifiConnector2 create() {
    return new WifiConnector2();
  }
  
  @Override
  public WifiConnector2 get() {
    return create();
  }
  
  /**
   * The JVM initializes this holder on first use, which creates the shared provider lazily.
   */
  private static abstract class InstanceHolder {
    private static final WifiConnectorProvider INSTANCE = new WifiConnectorProvider();
    
    static WifiConnectorProvider getInstance() {
      return INSTANCE;
    }
  }
}
