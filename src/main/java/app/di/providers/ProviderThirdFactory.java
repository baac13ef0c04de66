/*
 * Dagger factory for the ConfigHandler binding: each get casts the provider's object to ScanConfig
 * and passes it through the module's instance method wrapFifth, which returns it unchanged.
 * Because that method is not static, the factory keeps the module given at creation and both
 * create and the constructor require it. A null result throws a NullPointerException.
 */
package app.di.providers;

public final class ProviderThirdFactory implements dagger.internal.Factory {

    public ProviderThirdFactory(app.di.providers.ProviderModule module, javax.inject.Provider provider) {
        super();
        this.module = module;
        this.provider = provider;
    }

    private final app.di.providers.ProviderModule module;
    
    private final javax.inject.Provider provider;
    
    @java.lang.Override
    public app.callback.ConfigHandler get() {
        return ProviderThirdFactory.provideThird(module, (app.scan.inject.ScanConfig)provider.get());
    }
    
    public static ProviderThirdFactory create(app.di.providers.ProviderModule module, javax.inject.Provider provider) {
        return new ProviderThirdFactory(module, provider);
    }
    
    public static app.callback.ConfigHandler provideThird(app.di.providers.ProviderModule instance, app.scan.inject.ScanConfig delegate) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.wrapFifth(delegate));
    }
}
