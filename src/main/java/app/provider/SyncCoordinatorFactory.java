/*
 * Makes SyncCoordinator objects from three separately held providers: one for the session source,
 * one for the flag setter and one for the wrapped cache.
 */
package app.provider;

import app.remote.SessionSource;

import app.query.FlagSetter;

import app.lookup2.WrappedSource;

import um.c_2;

import un.a_2;

public final class SyncCoordinatorFactory implements c_2 {

    private final a_2 localSourceProvider;
    private final a_2 remoteSourceProvider;
    private final a_2 cacheProvider;

    public SyncCoordinatorFactory(a_2 localSourceProvider, a_2 remoteSourceProvider, a_2 cacheProvider) {
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.cacheProvider = cacheProvider;

    }

    public static SyncCoordinatorFactory of(a_2 localSourceProvider, a_2 remoteSourceProvider, a_2 cacheProvider) {
        return new SyncCoordinatorFactory(localSourceProvider, remoteSourceProvider, cacheProvider);
    }

    public static SyncCoordinator create(SessionSource localSource,
                                         FlagSetter remoteSource , WrappedSource wrappedSource) {
        return new SyncCoordinator(localSource, remoteSource, wrappedSource);
    }

    @Override
    public SyncCoordinator get() {
        // Each get asks the providers again from left to right and casts each result, so a wrong
        // type from one provider throws ClassCastException before the later providers are asked
        // and before anything is built.
        return create((SessionSource) localSourceProvider.get(),
                (FlagSetter) remoteSourceProvider.get(), (WrappedSource) cacheProvider.get());
    }
}
