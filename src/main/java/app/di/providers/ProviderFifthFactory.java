/*
 * Dagger factory for the RemoteHandler binding: each get asks the provider for a
 * RemoteMediaSource, casts it, and returns it unchanged through ProviderModule.wrapFourth.
 * checkNotNullFromProvides throws a NullPointerException if that result is null; the cast throws
 * if the provider yields another type.
 */
package app.di.providers;

public final class ProviderFifthFactory implements dagger.internal.Factory {

    public ProviderFifthFactory(javax.inject.Provider provider) {
        super();
        this.provider = provider;
    }

    private final javax.inject.Provider provider;
    
    @java.lang.Override
    public app.callback.RemoteHandler get() {
        return ProviderFifthFactory.provideFifth((app.media.di.RemoteMediaSource)provider.get());
    }
    
    public static ProviderFifthFactory create(javax.inject.Provider provider) {
        return new ProviderFifthFactory(provider);
    }
    
    public static app.callback.RemoteHandler provideFifth(app.media.di.RemoteMediaSource delegate) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.di.providers.ProviderModule.wrapFourth(delegate));
    }
}
