/*
 * Holds a SessionSource, a FlagSetter and a WrappedSource given at construction, as
 * SyncCoordinatorFactory does, and declares no methods beyond the constructor.
 */
package app.provider;

import app.remote.SessionSource;
import app.remote.SyncSource;
import app.lookup2.WrappedSource;

import app.query.FlagSetter;

public class SyncCoordinator implements SyncSource {

    private final SessionSource localSource;
    private final FlagSetter remoteSource;
    private final WrappedSource cache ;


    public SyncCoordinator(SessionSource localSource, FlagSetter remoteSource, WrappedSource cache) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.cache = cache;
    }

    }
