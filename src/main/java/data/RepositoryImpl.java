package data;

import repository.Repository;

/**
 * The Repository of injection/AppModule.
 */
public class RepositoryImpl implements Repository {
}
