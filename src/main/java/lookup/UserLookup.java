package lookup;

import app.api.ApiService;

/**
 * Looks users up on the account server.
 */
public class UserLookup {
    private final ApiService api;

    public UserLookup(ApiService api) {
        this.api = api;
    }
}
