package app.remote;

/**
 * The tour session's state, as the tour sources take it (app.provider.Session).
 */
public interface SessionSource extends SessionGateway {
}
