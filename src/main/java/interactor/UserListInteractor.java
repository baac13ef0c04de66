package interactor;

import repository.UserRepository;

/**
 * Lists the users of a project.
 */
public class UserListInteractor {
    private final UserRepository users;

    public UserListInteractor(UserRepository users) {
        this.users = users;
    }
}
