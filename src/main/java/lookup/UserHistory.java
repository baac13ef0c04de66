package lookup;

import app.api.ApiService;

/**
 * Recently searched users.
 */
public class UserHistory {
    private final ApiService api;

    public UserHistory(ApiService api) {
        this.api = api;
    }
}
