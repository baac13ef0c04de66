/*
 * Supplies a StreamPair. Every get() obtains an ImageSource from the ValueProvider and lets
 * AppModule.bindImageSource return it unchanged as a StreamPair. The static proxyProvide does the
 * same for callers already holding both values.
 */
package app.inject;

import app.stream.StreamPair;
import provision.ValueProvider;
import sources.ImageSource;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvideStreamPairFactory implements InstanceFactory {
   private final AppModule module;
   private final ValueProvider provider;

   public ProvideStreamPairFactory(AppModule module2, ValueProvider binderProvider) {
      this.module = module2;
      this.provider = binderProvider;
   }

   public static ProvideStreamPairFactory create(AppModule module2, ValueProvider binderProvider) {
      return new ProvideStreamPairFactory(module2, binderProvider);
   }

   @Override
   public StreamPair get() {
      // The cast throws ClassCastException for any provider value other than an ImageSource.
      return proxyProvide(this.module, (ImageSource) this.provider.get());
   }

   public static StreamPair proxyProvide(AppModule instance, ImageSource instance2) {
      return (StreamPair) NullChecks.checkNotNull(instance.bindImageSource(instance2));
   }
}
