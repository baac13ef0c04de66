package app.domain;

/**
 * Markers by id, as app/di2 binds them.
 */
public interface MarkerRepository {
}
