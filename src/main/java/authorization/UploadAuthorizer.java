package authorization;

import app.network.auth.AuthTokenStore;

/**
 * Authorizes uploads with the App's token store.
 */
public class UploadAuthorizer {
    private final AuthTokenStore tokens;

    public UploadAuthorizer(AuthTokenStore tokens) {
        this.tokens = tokens;
    }
}
