/*
 * Yields RemoteLookup from the ObservableSource the provider returns, using the static
 * bindRemoteLookup, so the factory carries only the provider.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.lookup2.RemoteLookup;
import app.source3.ObservableSource;

public final class RemoteLookupFactory implements Factory<RemoteLookup> {
    private final Provider<?> provider;

    public RemoteLookupFactory(Provider<?> provider) {
        this.provider = provider;
    }

    @Override
    public RemoteLookup get() {
        return provideRemoteLookup((ObservableSource)this.provider.get());
    }

    /**
     * Callable without a factory instance; the ObservableSource given is the RemoteLookup
     * returned.
     */
    public static RemoteLookup provideRemoteLookup(ObservableSource core) {
        return (RemoteLookup)NullChecks.checkNotNull(BindingModule.bindRemoteLookup(core));
    }

    public static RemoteLookupFactory create(Provider<?> provider) {
        return new RemoteLookupFactory(provider);
    }
}
