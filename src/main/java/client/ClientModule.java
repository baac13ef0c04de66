package client;

import app.database.DatabaseManager;

/**
 * Client bindings of the root graph: the client data on the device.
 */
public class ClientModule {
    DatabaseManager clientRepository(DatabaseManager database) {
        return database;
    }
}
