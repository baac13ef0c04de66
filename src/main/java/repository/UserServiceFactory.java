package repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.api.ApiService;

/**
 * Makes the UserService.
 */
public final class UserServiceFactory implements Factory<UserService> {
    private final Provider<ApiService> api;

    private UserServiceFactory(Provider<ApiService> api) {
        this.api = api;
    }

    public static UserServiceFactory create(Provider<ApiService> api) {
        return new UserServiceFactory(api);
    }

    @Override
    public UserService get() {
        return new UserService(api.get());
    }
}
