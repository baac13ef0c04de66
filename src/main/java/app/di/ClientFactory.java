/*
 * Dagger factory that supplies a MultiFactorContract by taking the MultiFactorPresenter from its
 * provider and passing it through ProvidersModule.provideClient. That method returns the same
 * presenter, so the contract and the presenter are one object on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import multifactor.MultiFactorContract;
import multifactor.MultiFactorPresenter;

public final class ClientFactory implements Factory<MultiFactorContract> {
    private final ProvidersModule module;

    private final Provider<MultiFactorPresenter> provider;

    public ClientFactory(ProvidersModule module, Provider<MultiFactorPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MultiFactorContract get() {
        return provideClient(module, provider.get());
    }

    public static ClientFactory create(ProvidersModule module, Provider<MultiFactorPresenter> provider) {
        return new ClientFactory(module, provider);
    }

    public static MultiFactorContract provideClient(ProvidersModule instance, MultiFactorPresenter multiFactorPresenter) {
        return Preconditions.checkNotNullFromProvides(instance.provideClient(multiFactorPresenter));
    }
}
