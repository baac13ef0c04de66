/*
 * Supplies MediaRemote from the MediaSource the provider returns, via the static bindMediaRemote;
 * only the provider is stored.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.remote.MediaRemote;
import app.remote.source.MediaSource;

public final class MediaRemoteFactory implements Factory<MediaRemote> {
    private final Provider<?> provider;

    public MediaRemoteFactory(Provider<?> provider) {
        this.provider = provider;
    }

    @Override
    public MediaRemote get() {
        // A provider wired to another type makes this cast throw ClassCastException on every call
        // to get().
        return provideMediaRemote((MediaSource)this.provider.get());
    }

    public static MediaRemote provideMediaRemote(MediaSource source) {
        return (MediaRemote)NullChecks.checkNotNull(BindingModule.bindMediaRemote(source));
    }

    public static MediaRemoteFactory create(Provider<?> provider) {
        return new MediaRemoteFactory(provider);
    }
}
