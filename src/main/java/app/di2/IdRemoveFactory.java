/*
 * Delivers an IdRemove backed by a RemovalSourceInput from the provider; because bindIdRemove is
 * static, no BindingModule is held.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.remote.IdRemove;
import app.removal.RemovalSourceInput;

public final class IdRemoveFactory implements Factory<IdRemove> {
    private final Provider<?> provider;

    public IdRemoveFactory(Provider<?> provider) {
        this.provider = provider;
    }

    @Override
    public IdRemove get() {
        return provideIdRemove((RemovalSourceInput)this.provider.get());
    }

    /**
     * Usable without a factory: any RemovalSourceInput passed in comes back typed as IdRemove
     * after the null-check call.
     */
    public static IdRemove provideIdRemove(RemovalSourceInput database) {
        return (IdRemove)NullChecks.checkNotNull(BindingModule.bindIdRemove(database));
    }

    public static IdRemoveFactory create(Provider<?> provider) {
        return new IdRemoveFactory(provider);
    }
}
