package interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserRepository;

/**
 * Makes the UserListInteractor.
 */
public final class UserListInteractorFactory implements Factory<UserListInteractor> {
    private final Provider<UserRepository> users;

    private UserListInteractorFactory(Provider<UserRepository> users) {
        this.users = users;
    }

    public static UserListInteractorFactory create(Provider<UserRepository> users) {
        return new UserListInteractorFactory(users);
    }

    @Override
    public UserListInteractor get() {
        return new UserListInteractor(users.get());
    }
}
