package repository;

import app.database.DatabaseManager;

/**
 * Users known on the device.
 */
public class UserRepository {
    private final DatabaseManager database;

    public UserRepository(DatabaseManager database) {
        this.database = database;
    }
}
