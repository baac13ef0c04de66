package app.view;

import vm.Completable;

/**
 * Logs the account out at the server's logout address, for the given Firebase device id.
 */
public interface LogoutInteractor {
    Completable logout(String url, String firebaseId);
}
