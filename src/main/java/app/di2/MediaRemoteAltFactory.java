/*
 * Yields MediaRemoteAlt by fetching a DatabaseStore from the provider and binding it through the
 * static bindMediaRemoteAlt, so no module instance is needed.
 */
package app.di2;

import database.DatabaseStore;
import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.remote.MediaRemoteAlt;

public final class MediaRemoteAltFactory implements Factory<MediaRemoteAlt> {
    private final Provider<?> provider;

    public MediaRemoteAltFactory(Provider<?> provider) {
        this.provider = provider;
    }

    @Override
    public MediaRemoteAlt get() {
        // Nothing is cached; each get() goes back to the provider for a DatabaseStore.
        return provideMediaRemoteAlt((DatabaseStore)this.provider.get());
    }

    public static MediaRemoteAlt provideMediaRemoteAlt(DatabaseStore source) {
        return (MediaRemoteAlt)NullChecks.checkNotNull(BindingModule.bindMediaRemoteAlt(source));
    }

    public static MediaRemoteAltFactory create(Provider<?> provider) {
        return new MediaRemoteAltFactory(provider);
    }
}
