package data;

import app.apikey.KeyResult;

/**
 * An endpoint looked up in the bootstrap directory, as the login code reads it: success, whether
 * its message is to be shown, the address (data) and the message. Every one is a KeyResult.
 */
public interface AuthResponse {
    /** A failed lookup with no message to show. */
    AuthResponse ONLY_SUCCESS = KeyResult.EMPTY;
    /** A failed lookup whose message (no network) is shown. */
    AuthResponse PASS_ALL = KeyResult.NO_NETWORK;

    boolean isSuccess();

    boolean isError();

    String getData();

    String getMessage();
}
