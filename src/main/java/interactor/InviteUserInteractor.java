package interactor;

import io.reactivex.Scheduler;
import repository.UserRepository;
import repository.UserService;

/**
 * Invites a user to a project.
 */
public class InviteUserInteractor {
    private final UserRepository users;
    private final UserService service;
    private final Scheduler scheduler;

    public InviteUserInteractor(UserRepository users, UserService service, Scheduler scheduler) {
        this.users = users;
        this.service = service;
        this.scheduler = scheduler;
    }
}
