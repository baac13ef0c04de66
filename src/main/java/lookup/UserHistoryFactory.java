package lookup;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.api.ApiService;

/**
 * Makes the UserHistory.
 */
public final class UserHistoryFactory implements Factory<UserHistory> {
    private final Provider<ApiService> api;

    private UserHistoryFactory(Provider<ApiService> api) {
        this.api = api;
    }

    public static UserHistoryFactory create(Provider<ApiService> api) {
        return new UserHistoryFactory(api);
    }

    @Override
    public UserHistory get() {
        return new UserHistory(api.get());
    }
}
