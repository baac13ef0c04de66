/*
 * Supplies a PresentationAdapter by pulling a PresentationAdapterSource from the provider and
 * passing it through the module's bindPresentationAdapter, which returns the same object under the
 * interface type.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.presentation.PresentationAdapter;
import app.presentation.data.PresentationAdapterSource;

public final class PresentationAdapterFactory implements Factory<PresentationAdapter> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public PresentationAdapterFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public PresentationAdapter get() {
    // The cast is unchecked against the Provider<?> type, so a wrongly wired provider throws
    // ClassCastException here.
    return providePresentationAdapter(this.module, (PresentationAdapterSource)this.provider.get());
  }
  
  public static PresentationAdapterFactory create(BindingModule module, Provider<?> provider) {
    return new PresentationAdapterFactory(module, provider);
  }
  
  /**
   * Static form of the binding that get() uses.
   */
  public static PresentationAdapter providePresentationAdapter(BindingModule instance, PresentationAdapterSource presenter) {
    return (PresentationAdapter)NullChecks.checkNotNull(instance.bindPresentationAdapter(presenter));
  }
}
