package project;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Binds the ClientDataSource of a project component.
 */
public final class ClientDataSourceBindingFactory implements Factory<DatabaseManager> {
    private final Provider<DatabaseManager> impl;

    private ClientDataSourceBindingFactory(Provider<DatabaseManager> impl) {
        this.impl = impl;
    }

    public static ClientDataSourceBindingFactory create(Provider<DatabaseManager> impl) {
        return new ClientDataSourceBindingFactory(impl);
    }

    @Override
    public DatabaseManager get() {
        return impl.get();
    }
}
