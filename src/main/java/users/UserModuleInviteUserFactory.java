package users;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import interactor.InviteUserInteractor;

/**
 * Module binding: InviteUserInteractor from UserModule.inviteUser.
 */
public final class UserModuleInviteUserFactory implements Factory<InviteUserInteractor> {
    private final UserModule module;
    private final Provider<InviteUserInteractor> impl;

    private UserModuleInviteUserFactory(UserModule module, Provider<InviteUserInteractor> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static UserModuleInviteUserFactory create(UserModule module, Provider<InviteUserInteractor> impl) {
        return new UserModuleInviteUserFactory(module, impl);
    }

    @Override
    public InviteUserInteractor get() {
        return Preconditions.checkNotNullFromProvides(module.inviteUser(impl.get()));
    }
}
