package session;

import app.apikey.KeyResult;

/**
 * The session check before logging out: valid when the directory names the logout endpoint, whose
 * URL template is the account to log out.
 */
public class SessionResult {
    private final KeyResult key;

    public SessionResult(KeyResult key) {
        this.key = key;
    }

    public boolean isValid() {
        return key.isValid();
    }

    public String getAccount() {
        return key.getKey();
    }
}
