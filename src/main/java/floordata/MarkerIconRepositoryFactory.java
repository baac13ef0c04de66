package floordata;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Marker icons of a floor: the client data.
 */
public final class MarkerIconRepositoryFactory implements Factory<DatabaseManager> {
    private final Provider<DatabaseManager> clients;

    private MarkerIconRepositoryFactory(Provider<DatabaseManager> clients) {
        this.clients = clients;
    }

    public static MarkerIconRepositoryFactory create(Provider<DatabaseManager> clients) {
        return new MarkerIconRepositoryFactory(clients);
    }

    @Override
    public DatabaseManager get() {
        return clients.get();
    }
}
