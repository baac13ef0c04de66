/*
 * Supplies a RemoteAdapter backed by the RemoteAdapterSource the provider returns; the module's
 * bindRemoteAdapter passes that object straight back.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.remote.RemoteAdapter;
import app.remote.source.RemoteAdapterSource;

public final class RemoteAdapterFactory implements Factory<RemoteAdapter> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public RemoteAdapterFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public RemoteAdapter get() {
    // Each get() consults the provider again, and a provider of another type makes this cast throw
    // ClassCastException.
    return provideRemoteAdapter(this.module, (RemoteAdapterSource)this.provider.get());
  }
  
  public static RemoteAdapter provideRemoteAdapter(BindingModule instance, RemoteAdapterSource presenter) {
    return (RemoteAdapter)NullChecks.checkNotNull(instance.bindRemoteAdapter(presenter));
  }
  
  public static RemoteAdapterFactory create(BindingModule module, Provider<?> provider) {
    return new RemoteAdapterFactory(module, provider);
  }
}
