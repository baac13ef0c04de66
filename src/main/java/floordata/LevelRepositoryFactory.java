package floordata;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;
import floors.LevelRepository;

/**
 * Makes a project's LevelRepository.
 */
public final class LevelRepositoryFactory implements Factory<LevelRepository> {
    private final Provider<DatabaseManager> clients;

    private LevelRepositoryFactory(Provider<DatabaseManager> clients) {
        this.clients = clients;
    }

    public static LevelRepositoryFactory create(Provider<DatabaseManager> clients) {
        return new LevelRepositoryFactory(clients);
    }

    @Override
    public LevelRepository get() {
        return new LevelRepository(clients.get());
    }
}
