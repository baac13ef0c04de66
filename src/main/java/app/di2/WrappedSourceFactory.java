/*
 * Supplies WrappedSource by taking a DelegatingWrapper from the provider and returning it through
 * the module's bindWrappedSource, so the wrapped source is that DelegatingWrapper object.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.lookup2.WrappedSource;
import proxy.DelegatingWrapper;

public final class WrappedSourceFactory implements Factory<WrappedSource> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public WrappedSourceFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public WrappedSource get() {
    // A null module or provider passed to the constructor only fails here, as
    // NullPointerException, since neither is checked when stored.
    return provideWrappedSource(this.module, (DelegatingWrapper)this.provider.get());
  }
  
  public static WrappedSource provideWrappedSource(BindingModule instance, DelegatingWrapper source) {
    return (WrappedSource)NullChecks.checkNotNull(instance.bindWrappedSource(source));
  }
  
  public static WrappedSourceFactory create(BindingModule module, Provider<?> provider) {
    return new WrappedSourceFactory(module, provider);
  }
}
