package app.remote;

/**
 * The tour session's state as the app module binds it.
 */
public interface SessionGateway {
}
