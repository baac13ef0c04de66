package client;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Client data of a project: the application-wide client repository.
 */
public final class ClientDataSourceFactory implements Factory<DatabaseManager> {
    private final Provider<DatabaseManager> clients;

    private ClientDataSourceFactory(Provider<DatabaseManager> clients) {
        this.clients = clients;
    }

    public static ClientDataSourceFactory create(Provider<DatabaseManager> clients) {
        return new ClientDataSourceFactory(clients);
    }

    @Override
    public DatabaseManager get() {
        return clients.get();
    }
}
