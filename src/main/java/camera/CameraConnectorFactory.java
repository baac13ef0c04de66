/*
 * Builds CameraConnector instances from two providers. Each get() call reads a WifiConnector2 and
 * a Context from them and passes both to create, so every call yields a new connector; create can
 * also be called directly with values the caller already has.
 */
package camera;

import android.content.Context;

import app.network.WifiConnector2;

import um.Factory;

import un.Provider;

public final class CameraConnectorFactory implements Factory {
  private final Provider clientProvider;

  private final Provider contextProvider;

  public CameraConnectorFactory(Provider clientProvider, Provider contextProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  public static CameraConnectorFactory of(Provider clientProvider, Provider contextProvider) {
    return new CameraConnectorFactory(clientProvider, contextProvider);
  }

  public static CameraConnector create(WifiConnector2 client, Context context) {
    CameraConnector connector = new CameraConnector(client, context);
    return connector;
  }

  @Override public CameraConnector get() {
    // The casts throw ClassCastException if a provider supplies another type.
    return create((WifiConnector2) clientProvider.get(), (Context) contextProvider.get());
  }
}
