package repository;

/**
 * Client data of the server.
 */
public interface ClientRepository extends app.domain.ClientRepository {
}
