package users;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserService;

/**
 * Binds the UserService of a user component.
 */
public final class UserServiceBindingFactory implements Factory<UserService> {
    private final Provider<UserService> impl;

    private UserServiceBindingFactory(Provider<UserService> impl) {
        this.impl = impl;
    }

    public static UserServiceBindingFactory create(Provider<UserService> impl) {
        return new UserServiceBindingFactory(impl);
    }

    @Override
    public UserService get() {
        return impl.get();
    }
}
