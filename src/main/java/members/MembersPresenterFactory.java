package members;

import dagger.internal.Factory;
import javax.inject.Provider;
import interactor.InviteUserInteractor;
import interactor.UserListInteractor;

/**
 * Makes the MembersPresenter.
 */
public final class MembersPresenterFactory implements Factory<MembersPresenter> {
    private final Provider<UserListInteractor> users;
    private final Provider<InviteUserInteractor> invite;

    private MembersPresenterFactory(Provider<UserListInteractor> users, Provider<InviteUserInteractor> invite) {
        this.users = users;
        this.invite = invite;
    }

    public static MembersPresenterFactory create(Provider<UserListInteractor> users, Provider<InviteUserInteractor> invite) {
        return new MembersPresenterFactory(users, invite);
    }

    @Override
    public MembersPresenter get() {
        return new MembersPresenter(users.get(), invite.get());
    }
}
