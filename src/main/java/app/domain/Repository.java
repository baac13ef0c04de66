package app.domain;

/**
 * Markers of the server, as app/di2 binds them.
 */
public interface Repository {
}
