/*
 * Supplies a SessionGateway. Each get() reads a Session from the stored ValueProvider and passes
 * it to AppModule.bindSessionGateway, which hands back the same object under the gateway type. The
 * static proxyProvide performs just that binding.
 */
package app.inject;

import app.provider.Session;
import app.remote.SessionGateway;
import provision.ValueProvider;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvideSessionGatewayFactory implements InstanceFactory {
   private final AppModule module;
   private final ValueProvider provider;

   public ProvideSessionGatewayFactory(AppModule module2, ValueProvider binderProvider) {
      this.module = module2;
      this.provider = binderProvider;
   }

   public static ProvideSessionGatewayFactory create(AppModule module2, ValueProvider binderProvider) {
      return new ProvideSessionGatewayFactory(module2, binderProvider);
   }

   @Override
   public SessionGateway get() {
      // If the provider yields something other than a Session, this cast throws
      // ClassCastException.
      return proxyProvide(this.module, (Session) this.provider.get());
   }

   public static SessionGateway proxyProvide(AppModule instance, Session instance2) {
      return (SessionGateway) NullChecks.checkNotNull(instance.bindSessionGateway(instance2));
   }
}
