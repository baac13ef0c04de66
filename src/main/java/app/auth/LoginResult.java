package app.auth;

/**
 * Outcome of a login attempt, made through LoginResultBuilder; the constants below are shared
 * failure results.
 */
public class LoginResult {
    /**
     * UNAUTHORIZED and INVALID_INPUT carry the same message, so only identity tells them apart.
     */
    static final LoginResult UNAUTHORIZED = new LoginResultBuilder()
            .setSuccess(false)
            .setMessage("Invalid Username/Password")
            .build();

    static final LoginResult INVALID_INPUT = new LoginResultBuilder()
            .setSuccess(false)
            .setMessage("Invalid Username/Password")
            .build();

    static final LoginResult NO_CONNECTION = new LoginResultBuilder()
            .setSuccess(false)
            .setMessage("Turn on Wi-Fi or cellular data")
            .build();

    /**
     * Nothing in LoginRequest returns UNVERIFIED_ACCOUNT.
     */
    static final LoginResult UNVERIFIED_ACCOUNT = new LoginResultBuilder()
            .setSuccess(false)
            .setMessage("Account is not verified")
            .build();

    /**
     * LoginRequest returns this for an HTTP status code of "429".
     */
    static final LoginResult RATE_LIMITED = new LoginResultBuilder()
            .setSuccess(false)
            .setMessage("Too Many Requests, you've been temporarily blocked")
            .build();

    /**
     * user, id and token are null in every shared constant, so callers must check isSuccess()
     * before using them.
     */
    private final LoginParams user;
    private final String id;
    private final String token;
    private final boolean termsRequired;
    private final boolean mfaRequired;
    private final boolean networkError;
    private final boolean success;
    private final boolean retryable;
    /**
     * details is never set by LoginRequest and stays null there.
     */
    private final LoginDetails details;
    private final String message;
    /**
     * redirectUrl is set only when the response carried an "id".
     */
    private final String redirectUrl;
    private final boolean emailVerified;

    public LoginDetails getDetails() {
        return details;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getToken() {
        return token;
    }

    public LoginParams getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    /**
     * These flag getters are package-private, so only app.auth code can read them.
     */
    boolean isRetryable() {
        return retryable;
    }

    boolean isNetworkError() {
        return networkError;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    boolean isMfaRequired() {
        return mfaRequired;
    }

    boolean isTermsRequired() {
        return termsRequired;
    }

    /**
     * Copies every builder field; the result does not change if the builder is reused.
     */
    private LoginResult(LoginResultBuilder builder) {
        user = LoginResultBuilder.readUser(builder);
        id = LoginResultBuilder.readId(builder);
        token = LoginResultBuilder.readToken(builder);
        termsRequired = LoginResultBuilder.readTermsRequired(builder);
        mfaRequired = LoginResultBuilder.readMfaRequired(builder);
        success = LoginResultBuilder.readSuccess(builder);
        retryable = LoginResultBuilder.readRetryable(builder);
        message = LoginResultBuilder.readMessage(builder);
        networkError = LoginResultBuilder.readNetworkError(builder);
        details = LoginResultBuilder.readDetails(builder);
        redirectUrl = LoginResultBuilder.readRedirectUrl(builder);
        emailVerified = LoginResultBuilder.readEmailVerified(builder);
    }

    /**
     * Unset fields default to null or false, so a result built without setSuccess counts as a
     * failure.
     */
    public static final class LoginResultBuilder {
        private String message;
        private String redirectUrl;
        private boolean retryable;
        private boolean networkError;
        private LoginDetails details;
        private boolean emailVerified;
        private String token;
        private boolean success;
        private LoginParams user;
        private String id;
        private boolean termsRequired;
        private boolean mfaRequired;

        static boolean readRetryable(LoginResultBuilder builder) {
            return builder.retryable;
        }

        static String readToken(LoginResultBuilder builder) {
            return builder.token;
        }

        static LoginDetails readDetails(LoginResultBuilder builder) {
            return builder.details;
        }

        static boolean readSuccess(LoginResultBuilder builder) {
            return builder.success;
        }

        static String readMessage(LoginResultBuilder builder) {
            return builder.message;
        }

        static boolean readEmailVerified(LoginResultBuilder builder) {
            return builder.emailVerified;
        }

        static boolean readTermsRequired(LoginResultBuilder builder) {
            return builder.termsRequired;
        }

        static boolean readMfaRequired(LoginResultBuilder builder) {
            return builder.mfaRequired;
        }

        static boolean readNetworkError(LoginResultBuilder builder) {
            return builder.networkError;
        }

        static String readId(LoginResultBuilder builder) {
            return builder.id;
        }

        static String readRedirectUrl(LoginResultBuilder builder) {
            return builder.redirectUrl;
        }

        static LoginParams readUser(LoginResultBuilder builder) {
            return builder.user;
        }

        public LoginResult build() {
            return new LoginResult(this);
        }

        public LoginResultBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Several setters are package-private, so code outside app.auth can set only message,
         * token, user, success and id.
         */
        LoginResultBuilder setDetails(LoginDetails details) {
            this.details = details;
            return this;
        }

        public LoginResultBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        LoginResultBuilder setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
            return this;
        }

        public LoginResultBuilder setUser(LoginParams user) {
            this.user = user;
            return this;
        }

        LoginResultBuilder setMfaRequired(boolean mfaRequired) {
            this.mfaRequired = mfaRequired;
            return this;
        }

        LoginResultBuilder setRetryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        LoginResultBuilder setNetworkError(boolean networkError) {
            this.networkError = networkError;
            return this;
        }

        public LoginResultBuilder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public LoginResultBuilder setId(String id) {
            this.id = id;
            return this;
        }

        LoginResultBuilder setEmailVerified(boolean emailVerified) {
            this.emailVerified = emailVerified;
            return this;
        }

        LoginResultBuilder setTermsRequired(boolean termsRequired) {
            this.termsRequired = termsRequired;
            return this;
        }
    }
}
