/*
 * Dagger factory for the ScanHandler binding: each get casts the provider's object to ScanHelper
 * and returns it unchanged through ProviderModule.wrapSecond. Nothing is cached here, and a null
 * result throws a NullPointerException from checkNotNullFromProvides.
 */
package app.di.providers;

public final class ProviderSecondFactory implements dagger.internal.Factory {

    public ProviderSecondFactory(javax.inject.Provider provider) {
        super();
        this.provider = provider;
    }

    private final javax.inject.Provider provider;
    
    @java.lang.Override
    public app.callback.ScanHandler get() {
        return ProviderSecondFactory.provideSecond((app.scan.inject.ScanHelper)provider.get());
    }
    
    public static ProviderSecondFactory create(javax.inject.Provider provider) {
        return new ProviderSecondFactory(provider);
    }
    
    public static app.callback.ScanHandler provideSecond(app.scan.inject.ScanHelper delegate) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.di.providers.ProviderModule.wrapSecond(delegate));
    }
}
