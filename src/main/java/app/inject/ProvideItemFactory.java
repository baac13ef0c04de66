/*
 * Supplies the Item held by an AppModule: get() and the static proxyProvide both read
 * getFirstDependency and pass the value through NullChecks.checkNotNull, with nothing cached here.
 */
package app.inject;

import app.image.dao.Item;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvideItemFactory implements InstanceFactory {
   private final AppModule module;

   public ProvideItemFactory(AppModule module2) {
      this.module = module2;
   }

   public static ProvideItemFactory create(AppModule module2) {
      return new ProvideItemFactory(module2);
   }

   @Override
   public Item get() {
      return proxyProvide(this.module);
   }

   public static Item proxyProvide(AppModule instance) {
      return (Item) NullChecks.checkNotNull(instance.getFirstDependency());
   }
}
