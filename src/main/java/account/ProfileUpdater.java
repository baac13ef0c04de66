package account;

import app.api.ApiService;
import app.view.LogoutInteractorImpl;

import vm.Completable;

/**
 * The logout request as the floor list names it: the payload is the directory's logout address.
 */
public class ProfileUpdater extends LogoutInteractorImpl {

    public ProfileUpdater(ApiService profileApi) {
        super(profileApi);
    }

    public Completable updateUser(String payload, String firebaseId) {
        return logout(payload, firebaseId);
    }
}
