/*
 * Exposes the DatabaseManager itself as the ItemRepository, with no wrapping.
 */
package app.repository;

import app.database.DatabaseManager;

public class RepositoryModule {

    ItemRepository provideRepository(DatabaseManager database) {
        return database;
    }

}
