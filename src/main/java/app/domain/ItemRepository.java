package app.domain;

/**
 * Items of the server, as app/di2 binds them.
 */
public interface ItemRepository {
}
