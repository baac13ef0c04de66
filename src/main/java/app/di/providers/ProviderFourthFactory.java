/*
 * Dagger factory for the Dispatcher binding: each get casts the provider's object to
 * MediaSaveAction and returns it unchanged through ProviderModule.wrapThird. A null result throws
 * a NullPointerException from checkNotNullFromProvides; a value of another type fails the cast.
 */
package app.di.providers;

public final class ProviderFourthFactory implements dagger.internal.Factory {

    public ProviderFourthFactory(javax.inject.Provider provider) {
        super();
        this.provider = provider;
    }

    private final javax.inject.Provider provider;
    
    @java.lang.Override
    public app.callback.Dispatcher get() {
        return ProviderFourthFactory.provideFourth((app.media.di.MediaSaveAction)provider.get());
    }
    
    public static ProviderFourthFactory create(javax.inject.Provider provider) {
        return new ProviderFourthFactory(provider);
    }
    
    public static app.callback.Dispatcher provideFourth(app.media.di.MediaSaveAction delegate) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.di.providers.ProviderModule.wrapThird(delegate));
    }
}
