package app.domain;

/**
 * Entries, as app/di2 binds them.
 */
public interface EntryRepository {
}
