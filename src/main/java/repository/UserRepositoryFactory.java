package repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Makes the UserRepository.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final Provider<DatabaseManager> database;

    private UserRepositoryFactory(Provider<DatabaseManager> database) {
        this.database = database;
    }

    public static UserRepositoryFactory create(Provider<DatabaseManager> database) {
        return new UserRepositoryFactory(database);
    }

    @Override
    public UserRepository get() {
        return new UserRepository(database.get());
    }
}
