package app.view;

/**
 * Keeps a token the login code receives, with a second value that may be empty.
 */
public interface TokenStore {
    void saveToken(String token, String extra);
}
