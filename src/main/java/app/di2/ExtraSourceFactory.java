/*
 * Turns an ExtraSourceInput from the provider into the ExtraSource interface on each get(), using
 * the module's pass-through bindExtraSource.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.extra.ExtraSourceInput;
import app.presentation.ExtraSource;

public final class ExtraSourceFactory implements Factory<ExtraSource> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public ExtraSourceFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public ExtraSource get() {
    // Each call asks the provider again; whether that yields a fresh or a shared object depends on
    // the provider, not on this class.
    return provideExtraSource(this.module, (ExtraSourceInput)this.provider.get());
  }
  
  public static ExtraSource provideExtraSource(BindingModule instance, ExtraSourceInput source) {
    return (ExtraSource)NullChecks.checkNotNull(instance.bindExtraSource(source));
  }
  
  public static ExtraSourceFactory create(BindingModule module, Provider<?> provider) {
    return new ExtraSourceFactory(module, provider);
  }
}
