package presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Presenter data of one project.
 */
public final class PresenterDataFactory implements Factory<DatabaseManager> {
    private final Provider<DatabaseManager> provider;

    private PresenterDataFactory(Provider<DatabaseManager> provider) {
        this.provider = provider;
    }

    public static PresenterDataFactory create(Provider<DatabaseManager> provider) {
        return new PresenterDataFactory(provider);
    }

    @Override
    public DatabaseManager get() {
        return provider.get();
    }
}
