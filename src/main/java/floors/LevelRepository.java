package floors;

import app.database.DatabaseManager;

/**
 * Levels of one project, from the client data on the device.
 */
public class LevelRepository {
    private final DatabaseManager clients;

    public LevelRepository(DatabaseManager clients) {
        this.clients = clients;
    }
}
