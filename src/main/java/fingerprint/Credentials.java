/*
 * Immutable holder of a username, a password string and a flag telling whether that string is
 * encrypted. Instances come only from the two static factories because the constructor is private.
 */
package fingerprint;

public class Credentials {
    private final String encryptedPassword;
    private final boolean encrypted;
    private final String username;

    private Credentials(String username, String encryptedPassword, boolean encrypted) {
        this.username = username;
        this.encryptedPassword = encryptedPassword;
        this.encrypted = encrypted;
    }

    /**
     * Always sets the encrypted flag to false, whatever the password string holds.
     */
    public static Credentials create(String username, String encryptedPassword) {
        return new Credentials(username, encryptedPassword, false);
    }

    public static Credentials createWithEncryption(String username, String encryptedPassword, boolean encrypted) {
        return new Credentials(username, encryptedPassword, encrypted);
    }

    /**
     * True only when both parts are non-null and non-empty. A username with an empty password
     * gives false, and so does the all-null value written by clearCredentials.
     */
    public boolean isComplete() {
        boolean usernameSet = username != null && !username.isEmpty();
        boolean passwordSet = encryptedPassword != null && !encryptedPassword.isEmpty();

        return usernameSet && passwordSet;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
