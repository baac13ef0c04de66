package lookup;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.api.ApiService;

/**
 * Makes the UserLookup.
 */
public final class UserLookupFactory implements Factory<UserLookup> {
    private final Provider<ApiService> api;

    private UserLookupFactory(Provider<ApiService> api) {
        this.api = api;
    }

    public static UserLookupFactory create(Provider<ApiService> api) {
        return new UserLookupFactory(api);
    }

    @Override
    public UserLookup get() {
        return new UserLookup(api.get());
    }
}
