package client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Module binding: DatabaseManager from ClientModule.clientRepository.
 */
public final class ClientRepositoryFactory implements Factory<DatabaseManager> {
    private final ClientModule module;
    private final Provider<DatabaseManager> impl;

    private ClientRepositoryFactory(ClientModule module, Provider<DatabaseManager> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ClientRepositoryFactory create(ClientModule module, Provider<DatabaseManager> impl) {
        return new ClientRepositoryFactory(module, impl);
    }

    @Override
    public DatabaseManager get() {
        return Preconditions.checkNotNullFromProvides(module.clientRepository(impl.get()));
    }
}
