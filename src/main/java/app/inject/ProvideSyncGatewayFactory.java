/*
 * Supplies a SyncGateway. Each get() reads a SyncCoordinator from the ValueProvider and lets
 * AppModule.bindSyncGateway hand it back under the gateway type. The static proxyProvide runs that
 * binding step alone for callers that hold both arguments.
 */
package app.inject;

import app.provider.SyncCoordinator;
import app.remote.SyncGateway;
import provision.ValueProvider;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvideSyncGatewayFactory implements InstanceFactory {
   private final AppModule module;
   private final ValueProvider provider;

   public ProvideSyncGatewayFactory(AppModule module2, ValueProvider binderProvider) {
      this.module = module2;
      this.provider = binderProvider;
   }

   public static ProvideSyncGatewayFactory create(AppModule module2, ValueProvider binderProvider) {
      return new ProvideSyncGatewayFactory(module2, binderProvider);
   }

   @Override
   public SyncGateway get() {
      // If the provider returns anything but a SyncCoordinator, this cast throws
      // ClassCastException.
      return proxyProvide(this.module, (SyncCoordinator) this.provider.get());
   }

   public static SyncGateway proxyProvide(AppModule instance, SyncCoordinator instance2) {
      return (SyncGateway) NullChecks.checkNotNull(instance.bindSyncGateway(instance2));
   }
}
