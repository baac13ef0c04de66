/*
 * Immutable result of a key lookup: a validity flag, the key text, and a message for the user with
 * a flag saying whether to show it. Only fromKey produces a valid result. The two shared constants
 * cover the invalid cases, and NO_NETWORK is the only one flagged to show its message.
 */
package app.apikey;

public class KeyResult implements data.AuthResponse {

    public static final KeyResult NO_NETWORK = new KeyResult(false, true, "", "Turn on Wi-Fi or cellular data");
    public static final KeyResult EMPTY = new KeyResult(false, false, "", "");
    private final boolean valid;
    private final String key;
    private final String message;
    private final boolean showMessage;

    private KeyResult(boolean valid, boolean showMessage, String key, String message) {
        this.valid = valid;
        this.showMessage = showMessage;
        this.key = key;
        this.message = message;
    }

    public static KeyResult fromKey(String key) {
        return new KeyResult(true, false, key, "");
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public boolean shouldShowMessage() {
        return showMessage;
    }

    public boolean isValid() {
        return valid;
    }

    // The names the login code reads (data.AuthResponse).
    public boolean isSuccess() { return valid; }

    /**
     * Error here means there is a message to show, so EMPTY counts as neither success nor error.
     */
    public boolean isError() { return showMessage; }

    public String getData() { return key; }

    // The endpoint URL, as the MFA screens read it.
    public String getUrl() { return key; }
}
