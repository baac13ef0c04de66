/*
 * Provides a PresentationSource: each get() fetches a PresentationSourceInput from the provider
 * and returns it through bindPresentationSource after the NullChecks.checkNotNull call.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.presentation.PresentationSource;
import app.presentation.data.PresentationSourceInput;

public final class PresentationSourceFactory implements Factory<PresentationSource> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public PresentationSourceFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public PresentationSource get() {
    // Neither field is checked at construction, so a null module or provider shows up here as
    // NullPointerException on the first get().
    return providePresentationSource(this.module, (PresentationSourceInput)this.provider.get());
  }
  
  public static PresentationSource providePresentationSource(BindingModule instance, PresentationSourceInput source) {
    return (PresentationSource)NullChecks.checkNotNull(instance.bindPresentationSource(source));
  }
  
  public static PresentationSourceFactory create(BindingModule module, Provider<?> provider) {
    return new PresentationSourceFactory(module, provider);
  }
}
