package floordata;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;
import floors.FloorRepository;

/**
 * Makes a project's FloorRepository.
 */
public final class FloorRepositoryFactory implements Factory<FloorRepository> {
    private final Provider<DatabaseManager> clients;

    private FloorRepositoryFactory(Provider<DatabaseManager> clients) {
        this.clients = clients;
    }

    public static FloorRepositoryFactory create(Provider<DatabaseManager> clients) {
        return new FloorRepositoryFactory(clients);
    }

    @Override
    public FloorRepository get() {
        return new FloorRepository(clients.get());
    }
}
