package repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Module binding: DatabaseManager from RepositoryModule.repository.
 */
public final class RepositoryProviderFactory implements Factory<DatabaseManager> {
    private final RepositoryModule module;
    private final Provider<DatabaseManager> impl;

    private RepositoryProviderFactory(RepositoryModule module, Provider<DatabaseManager> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static RepositoryProviderFactory create(RepositoryModule module, Provider<DatabaseManager> impl) {
        return new RepositoryProviderFactory(module, impl);
    }

    @Override
    public DatabaseManager get() {
        return Preconditions.checkNotNullFromProvides(module.repository(impl.get()));
    }
}
