package users;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserRepository;

/**
 * Binds the UserRepository of a user component.
 */
public final class UserRepositoryBindingFactory implements Factory<UserRepository> {
    private final Provider<UserRepository> impl;

    private UserRepositoryBindingFactory(Provider<UserRepository> impl) {
        this.impl = impl;
    }

    public static UserRepositoryBindingFactory create(Provider<UserRepository> impl) {
        return new UserRepositoryBindingFactory(impl);
    }

    @Override
    public UserRepository get() {
        return impl.get();
    }
}
