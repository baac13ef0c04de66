package members;

import interactor.InviteUserInteractor;
import interactor.UserListInteractor;

/**
 * Presenter of a project's members and their invitation.
 */
public class MembersPresenter {
    private final UserListInteractor users;
    private final InviteUserInteractor invite;

    public MembersPresenter(UserListInteractor users, InviteUserInteractor invite) {
        this.users = users;
        this.invite = invite;
    }
}
