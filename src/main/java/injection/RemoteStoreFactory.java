/*
 * Supplies a CameraSubscriber. It fetches a CameraConnector from connectorProvider and runs it
 * through AppModule.bindRemoteStore and then b_2.d, with get() delegating to the static provide().
 */
package injection;

import camera.CameraConnector;
import camera.CameraSubscriber;

import um.b_2;
import um.c_2;

import un.a_2;

public final class RemoteStoreFactory implements c_2<CameraSubscriber> {
  private final AppModule module;
  private final a_2<CameraConnector> connectorProvider;

  public RemoteStoreFactory(AppModule module, a_2<CameraConnector> connectorProvider) {
    this.module = module;
    this.connectorProvider = connectorProvider;
  }

  @Override public CameraSubscriber get() {
    return provide(module, connectorProvider.get());
  }

  public static RemoteStoreFactory create(AppModule module,
      a_2<CameraConnector> connectorProvider) {
    return new RemoteStoreFactory(module, connectorProvider);
  }

  public static CameraSubscriber provide(AppModule instance,
      CameraConnector connector) {
    // bindRemoteStore returns the connector unchanged, typed as CameraSubscriber.
    return b_2.d(instance.bindRemoteStore(connector));
  }
}
