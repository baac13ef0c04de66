/*
 * Makes ObservableLookup available by taking a DelegatingSource from the provider and returning it
 * through bindObservableLookup; the lookup is that delegating object itself, not a wrapper around
 * it.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.lookup2.ObservableLookup;
import proxy.DelegatingSource;

public final class ObservableLookupFactory implements Factory<ObservableLookup> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public ObservableLookupFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public ObservableLookup get() {
    return provideObservableLookup(this.module, (DelegatingSource)this.provider.get());
  }
  
  /**
   * Static counterpart of get(): any module and DelegatingSource can be bound here directly, and a
   * null module throws NullPointerException.
   */
  public static ObservableLookup provideObservableLookup(BindingModule instance, DelegatingSource presenter) {
    return (ObservableLookup)NullChecks.checkNotNull(instance.bindObservableLookup(presenter));
  }
  
  public static ObservableLookupFactory create(BindingModule module, Provider<?> provider) {
    return new ObservableLookupFactory(module, provider);
  }
}
