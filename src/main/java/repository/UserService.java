package repository;

import app.api.ApiService;

/**
 * User calls to the account server.
 */
public class UserService {
    private final ApiService api;

    public UserService(ApiService api) {
        this.api = api;
    }
}
