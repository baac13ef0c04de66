/*
 * Supplies a ClientRepository on demand: get() asks the provider for a ClientBackedRepository and
 * returns it through BindingModule.bindClientRepository, so callers receive that concrete object
 * typed as the interface.
 */
package app.di2;

import app.data.provider.ClientBackedRepository;
import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.domain.ClientRepository;

public final class ClientRepositoryFactory implements Factory<ClientRepository> {
    private final BindingModule module;

    private final Provider<?> provider;

    public ClientRepositoryFactory(BindingModule module, Provider<?> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ClientRepository get() {
        // The provider is declared Provider<?>, so this cast throws ClassCastException if it
        // yields anything other than a ClientBackedRepository.
        return provideClientRepository(this.module, (ClientBackedRepository)this.provider.get());
    }

    public static ClientRepository provideClientRepository(BindingModule instance, ClientBackedRepository presenter) {
        return (ClientRepository)NullChecks.checkNotNull(instance.bindClientRepository(presenter));
    }

    public static ClientRepositoryFactory create(BindingModule module, Provider<?> provider) {
        return new ClientRepositoryFactory(module, provider);
    }
}
