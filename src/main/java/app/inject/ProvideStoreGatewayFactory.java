/*
 * Supplies a StoreGateway. Each get() takes a LocalStore from the stored ValueProvider and gives
 * it to AppModule.bindStoreGateway, which returns that same object typed as StoreGateway. The
 * static proxyProvide is the binding step on its own.
 */
package app.inject;

import app.provider.LocalStore;
import app.remote.StoreGateway;
import provision.ValueProvider;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvideStoreGatewayFactory implements InstanceFactory {
   private final AppModule module;
   private final ValueProvider provider;

   public ProvideStoreGatewayFactory(AppModule module2, ValueProvider binderProvider) {
      this.module = module2;
      this.provider = binderProvider;
   }

   public static ProvideStoreGatewayFactory create(AppModule module2, ValueProvider binderProvider) {
      return new ProvideStoreGatewayFactory(module2, binderProvider);
   }

   @Override
   public StoreGateway get() {
      // A provider value that is not a LocalStore fails here with ClassCastException.
      return proxyProvide(this.module, (LocalStore) this.provider.get());
   }

   public static StoreGateway proxyProvide(AppModule instance, LocalStore instance2) {
      return (StoreGateway) NullChecks.checkNotNull(instance.bindStoreGateway(instance2));
   }
}
