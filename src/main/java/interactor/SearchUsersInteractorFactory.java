package interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserRepository;

/**
 * Makes the SearchUsersInteractor.
 */
public final class SearchUsersInteractorFactory implements Factory<SearchUsersInteractor> {
    private final Provider<UserRepository> users;

    private SearchUsersInteractorFactory(Provider<UserRepository> users) {
        this.users = users;
    }

    public static SearchUsersInteractorFactory create(Provider<UserRepository> users) {
        return new SearchUsersInteractorFactory(users);
    }

    @Override
    public SearchUsersInteractor get() {
        return new SearchUsersInteractor(users.get());
    }
}
