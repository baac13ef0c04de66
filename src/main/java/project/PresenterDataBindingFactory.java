package project;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Binds the PresenterData of a project component.
 */
public final class PresenterDataBindingFactory implements Factory<DatabaseManager> {
    private final Provider<DatabaseManager> impl;

    private PresenterDataBindingFactory(Provider<DatabaseManager> impl) {
        this.impl = impl;
    }

    public static PresenterDataBindingFactory create(Provider<DatabaseManager> impl) {
        return new PresenterDataBindingFactory(impl);
    }

    @Override
    public DatabaseManager get() {
        return impl.get();
    }
}
