package interactor;

import repository.UserRepository;

/**
 * Searches the users.
 */
public class SearchUsersInteractor {
    private final UserRepository users;

    public SearchUsersInteractor(UserRepository users) {
        this.users = users;
    }
}
