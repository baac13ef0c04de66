package app.repo;

import app.apikey.ApiKeys;
import app.apikey.KeyResult;

import vm.s_2;

/**
 * Looks up the endpoints of the account actions (log out, delete the account, log in, sign up,
 * resend and verify the activation code) in the bootstrap directory; each gives an ApiResponse.
 */
public class ApiRepo {
    private final ApiKeys keys;

    public ApiRepo(ApiKeys keys) {
        this.keys = keys;
    }

    public s_2 logoutResponses() {
        return lookup(keys.getLogoutKey());
    }

    public s_2 deleteAccountResponses() {
        return lookup(keys.getDeleteAccountKey());
    }

    public s_2 fetchLoginSession() {
        return lookup(keys.getLoginKey());
    }

    public s_2 fetchRegisterSession() {
        return lookup(keys.getCreateAccountKey());
    }

    public s_2 fetchResendSession() {
        return lookup(keys.getResendActivationKey());
    }

    public s_2 fetchVerifySession() {
        return lookup(keys.getActivationKey());
    }

    protected ApiResponse toResponse(KeyResult key) {
        return new ApiResponse(key.isValid(), key.getKey(), key.getMessage());
    }

    private s_2 lookup(s_2 key) {
        return key.u(result -> toResponse((KeyResult) result));
    }
}
