/*
 * Supplies the Settings held by an AppModule: get() delegates to the static proxyProvide, which
 * reads getSecondDependency and passes the value through NullChecks.checkNotNull. Nothing is
 * cached between calls.
 */
package app.inject;

import app.image.dao.Settings;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvideSettingsFactory implements InstanceFactory {
   private final AppModule module;

   public ProvideSettingsFactory(AppModule module2) {
      this.module = module2;
   }

   public static ProvideSettingsFactory create(AppModule module2) {
      return new ProvideSettingsFactory(module2);
   }

   @Override
   public Settings get() {
      return proxyProvide(this.module);
   }

   public static Settings proxyProvide(AppModule instance) {
      return (Settings) NullChecks.checkNotNull(instance.getSecondDependency());
   }
}
