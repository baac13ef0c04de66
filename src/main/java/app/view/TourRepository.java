package app.view;

import app.api.ApiService;
import vm.Completable;
import vm.b_2;

/**
 * Ends the account's session on the server: the logout URL with this device's token.
 */
public class TourRepository {
    private final ApiService api;

    public TourRepository(ApiService api) {
        this.api = api;
    }

    public b_2 refreshTours(String account, String token) {
        return Completable.g(api.post(ApiService.Request.forUrl(account.replace("%1%", token))));
    }
}
