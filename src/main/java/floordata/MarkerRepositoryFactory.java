package floordata;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;
import floors.MarkerRepository;

/**
 * Makes a floor's MarkerRepository from the client data.
 */
public final class MarkerRepositoryFactory implements Factory<MarkerRepository> {
    private final Provider<DatabaseManager> clients;

    private MarkerRepositoryFactory(Provider<DatabaseManager> clients) {
        this.clients = clients;
    }

    public static MarkerRepositoryFactory create(Provider<DatabaseManager> clients) {
        return new MarkerRepositoryFactory(clients);
    }

    @Override
    public MarkerRepository get() {
        return new MarkerRepository(clients.get());
    }
}
