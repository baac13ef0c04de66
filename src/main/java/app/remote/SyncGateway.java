package app.remote;

/**
 * The tour sync as the app module binds it.
 */
public interface SyncGateway {
}
