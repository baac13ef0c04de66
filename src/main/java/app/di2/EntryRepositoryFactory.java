/*
 * Produces an EntryRepository by taking an EntrySource from the provider on each get() and passing
 * it through the module's bindEntryRepository, then NullChecks.checkNotNull.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.domain.EntryRepository;
import app.entry.EntrySource;

public final class EntryRepositoryFactory implements Factory<EntryRepository> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public EntryRepositoryFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public EntryRepository get() {
    return provideEntryRepository(this.module, (EntrySource)this.provider.get());
  }
  
  /**
   * Static, so the binding can be applied without a factory instance; a null module makes this
   * call throw NullPointerException.
   */
  public static EntryRepository provideEntryRepository(BindingModule instance, EntrySource presenter) {
    return (EntryRepository)NullChecks.checkNotNull(instance.bindEntryRepository(presenter));
  }
  
  public static EntryRepositoryFactory create(BindingModule module, Provider<?> provider) {
    return new EntryRepositoryFactory(module, provider);
  }
}
