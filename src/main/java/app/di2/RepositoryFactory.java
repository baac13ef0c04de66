/*
 * Provides the Repository binding: get() takes a PlainRepository from the provider, and
 * bindRepository returns it unchanged as a Repository.
 */
package app.di2;

import app.data.provider.PlainRepository;
import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.domain.Repository;

public final class RepositoryFactory implements Factory<Repository> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public RepositoryFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public Repository get() {
    // The provider must produce a PlainRepository; anything else fails this cast with
    // ClassCastException.
    return provideRepository(this.module, (PlainRepository)this.provider.get());
  }
  
  public static Repository provideRepository(BindingModule instance, PlainRepository repository) {
    return (Repository)NullChecks.checkNotNull(instance.bindRepository(repository));
  }
  
  public static RepositoryFactory create(BindingModule module, Provider<?> provider) {
    return new RepositoryFactory(module, provider);
  }
}
