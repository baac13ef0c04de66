/*
 * Supplies a MarkerRepository: every get() draws a MarkerIdRepository from the provider and
 * returns it through the module's bindMarkerRepository, so the repository is exactly the provided
 * object.
 */
package app.di2;

import app.data.provider.MarkerIdRepository;
import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.domain.MarkerRepository;

public final class MarkerRepositoryFactory implements Factory<MarkerRepository> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public MarkerRepositoryFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public MarkerRepository get() {
    // The cast relies on the provider being wired to MarkerIdRepository; a mismatch surfaces here
    // as ClassCastException, not at construction.
    return provideMarkerRepository(this.module, (MarkerIdRepository)this.provider.get());
  }
  
  public static MarkerRepository provideMarkerRepository(BindingModule instance, MarkerIdRepository filter) {
    return (MarkerRepository)NullChecks.checkNotNull(instance.bindMarkerRepository(filter));
  }
  
  public static MarkerRepositoryFactory create(BindingModule module, Provider<?> provider) {
    return new MarkerRepositoryFactory(module, provider);
  }
}
