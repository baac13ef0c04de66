/*
 * Supplies an IdLookup. Each get() asks the stored ValueProvider for a TourRepository and passes
 * it to AppModule.bindIdLookup, which returns the same object as an IdLookup. The static
 * proxyProvide does only the binding step, for callers that already hold both values.
 */
package app.inject;

import app.provider.TourRepository;
import app.remote.IdLookup;
import provision.ValueProvider;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvideIdLookupFactory implements InstanceFactory {
   private final AppModule module;
   private final ValueProvider provider;

   public ProvideIdLookupFactory(AppModule module2, ValueProvider binderProvider) {
      this.module = module2;
      this.provider = binderProvider;
   }

   public static ProvideIdLookupFactory create(AppModule module2, ValueProvider binderProvider) {
      return new ProvideIdLookupFactory(module2, binderProvider);
   }

   @Override
   public IdLookup get() {
      // The cast throws ClassCastException if the provider yields anything but a TourRepository.
      return proxyProvide(this.module, (TourRepository) this.provider.get());
   }

   public static IdLookup proxyProvide(AppModule instance, TourRepository instance2) {
      return (IdLookup) NullChecks.checkNotNull(instance.bindIdLookup(instance2));
   }
}
