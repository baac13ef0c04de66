package usersearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lookup.UserHistory;

/**
 * Module binding: UserHistory from UserSearchModule.history.
 */
public final class UserSearchModuleHistoryFactory implements Factory<UserHistory> {
    private final UserSearchModule module;
    private final Provider<UserHistory> impl;

    private UserSearchModuleHistoryFactory(UserSearchModule module, Provider<UserHistory> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static UserSearchModuleHistoryFactory create(UserSearchModule module, Provider<UserHistory> impl) {
        return new UserSearchModuleHistoryFactory(module, impl);
    }

    @Override
    public UserHistory get() {
        return Preconditions.checkNotNullFromProvides(module.history(impl.get()));
    }
}
