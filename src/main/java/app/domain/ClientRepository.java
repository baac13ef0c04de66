package app.domain;

/**
 * Client data, as app/di2 binds it.
 */
public interface ClientRepository {
}
