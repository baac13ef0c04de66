package presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Module binding: DatabaseManager from PresenterModule.presenterProvider.
 */
public final class PresenterProviderFactory implements Factory<DatabaseManager> {
    private final PresenterModule module;
    private final Provider<DatabaseManager> impl;

    private PresenterProviderFactory(PresenterModule module, Provider<DatabaseManager> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static PresenterProviderFactory create(PresenterModule module, Provider<DatabaseManager> impl) {
        return new PresenterProviderFactory(module, impl);
    }

    @Override
    public DatabaseManager get() {
        return Preconditions.checkNotNullFromProvides(module.presenterProvider(impl.get()));
    }
}
