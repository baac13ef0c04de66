package floors;

import app.database.DatabaseManager;

/**
 * Floors of one project, from the client data on the device.
 */
public class FloorRepository {
    private final DatabaseManager clients;

    public FloorRepository(DatabaseManager clients) {
        this.clients = clients;
    }
}
