package app.domain;

/**
 * Markers grouped by key, as app/di2 binds them.
 */
public interface GroupedMarkerRepository {
}
