package usersearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lookup.UserLookup;

/**
 * Module binding: UserLookup from UserSearchModule.lookup.
 */
public final class UserSearchModuleLookupFactory implements Factory<UserLookup> {
    private final UserSearchModule module;
    private final Provider<UserLookup> impl;

    private UserSearchModuleLookupFactory(UserSearchModule module, Provider<UserLookup> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static UserSearchModuleLookupFactory create(UserSearchModule module, Provider<UserLookup> impl) {
        return new UserSearchModuleLookupFactory(module, impl);
    }

    @Override
    public UserLookup get() {
        return Preconditions.checkNotNullFromProvides(module.lookup(impl.get()));
    }
}
