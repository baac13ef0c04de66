package presenter;

import app.database.DatabaseManager;

/**
 * Presenter data bindings of the root graph: the data on the device.
 */
public class PresenterModule {
    DatabaseManager presenterProvider(DatabaseManager database) {
        return database;
    }
}
