package app.remote;

/**
 * The tour sync, as the tour sources take it (app.provider.SyncCoordinator).
 */
public interface SyncSource extends SyncGateway {
}
