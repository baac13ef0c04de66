/*
 * Supplies an IdLookup. get reads a MarkerGroupRepository from source on every call, hands it to
 * factory.bindGroupedMarkerRepository, and casts what um.b_2.d returns for that binding. The
 * static resolve does the same with a repository the caller supplies.
 */
package app.di2;

import app.data.provider.MarkerGroupRepository;
import app.query.IdLookup;

public final class ValueProvider implements um.c_2 {
   private final BindingModule factory;
   private final un.a_2 source;

   public ValueProvider(BindingModule factory, un.a_2 source) {
      this.factory = factory;
      this.source = source;
   }

   public static ValueProvider create(BindingModule factory, un.a_2 source) {
      return new ValueProvider(factory, source);
   }

   public static IdLookup resolve(BindingModule factory, MarkerGroupRepository repository) {
      return (IdLookup)um.b_2.d(factory.bindGroupedMarkerRepository(repository));
   }

   @Override
   public IdLookup get() {
      return resolve(this.factory, (MarkerGroupRepository)this.source.get());
   }
}
