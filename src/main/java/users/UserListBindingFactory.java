package users;

import dagger.internal.Factory;
import javax.inject.Provider;
import interactor.UserListInteractor;

/**
 * Binds the UserListInteractor of a user component.
 */
public final class UserListBindingFactory implements Factory<UserListInteractor> {
    private final Provider<UserListInteractor> impl;

    private UserListBindingFactory(Provider<UserListInteractor> impl) {
        this.impl = impl;
    }

    public static UserListBindingFactory create(Provider<UserListInteractor> impl) {
        return new UserListBindingFactory(impl);
    }

    @Override
    public UserListInteractor get() {
        return impl.get();
    }
}
