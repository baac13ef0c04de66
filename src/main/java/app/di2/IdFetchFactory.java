/*
 * Exposes an IdSource as IdFetch: get() pulls the IdSource from the provider and hands it to
 * bindIdFetch, which returns the same object.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.remote.IdFetch;
import app.remote.source.IdSource;

public final class IdFetchFactory implements Factory<IdFetch> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public IdFetchFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public IdFetch get() {
    // The unchecked cast fails with ClassCastException when the provider supplies some other type.
    return provideIdFetch(this.module, (IdSource)this.provider.get());
  }
  
  public static IdFetch provideIdFetch(BindingModule instance, IdSource repository) {
    return (IdFetch)NullChecks.checkNotNull(instance.bindIdFetch(repository));
  }
  
  public static IdFetchFactory create(BindingModule module, Provider<?> provider) {
    return new IdFetchFactory(module, provider);
  }
}
