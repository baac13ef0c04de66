/*
 * Dagger factory for the Handler2 binding: each get asks the provider for a DelegatingScanSource
 * and returns it unchanged through ProviderModule.wrapFirst. Nothing is cached here, so every get
 * consults the provider again, and a null result throws a NullPointerException.
 */
package app.di.providers;

public final class ProviderFirstFactory implements dagger.internal.Factory {

    public ProviderFirstFactory(javax.inject.Provider provider) {
        super();
        this.provider = provider;
    }

    private final javax.inject.Provider provider;
    
    @java.lang.Override
    public app.callback.Handler2 get() {
        return ProviderFirstFactory.provideFirst((app.scan.inject.DelegatingScanSource)provider.get());
    }
    
    public static ProviderFirstFactory create(javax.inject.Provider provider) {
        return new ProviderFirstFactory(provider);
    }
    
    public static app.callback.Handler2 provideFirst(app.scan.inject.DelegatingScanSource delegate) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.di.providers.ProviderModule.wrapFirst(delegate));
    }
}
