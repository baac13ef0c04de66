package users;

import interactor.InviteUserInteractor;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Bindings of one user component.
 */
public class UserModule {
    Scheduler scheduler() {
        return Schedulers.io();
    }

    InviteUserInteractor inviteUser(InviteUserInteractor interactor) {
        return interactor;
    }
}
