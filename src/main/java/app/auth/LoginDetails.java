package app.auth;

/**
 * The account details the MFA decrypt call returns for a login that waits on a second factor (read by Gson).
 */
public class LoginDetails {
    private boolean isMfaEnabled;
    private String email;
    private String mobile;

    public boolean isMfaEnabled() {
        return isMfaEnabled;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
