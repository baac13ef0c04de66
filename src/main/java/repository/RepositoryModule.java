package repository;

import app.database.DatabaseManager;

/**
 * Repository bindings of the root graph: the data on the device.
 */
public class RepositoryModule {
    DatabaseManager repository(DatabaseManager database) {
        return database;
    }
}
