/*
 * Immutable description of an authentication failure, created only through the nested Builder
 * because the constructor is private. The builder collects message, title, dismissible and
 * retryable flags and optional profile details. build copies its current values into a new error,
 * so a builder can be changed and reused without altering errors already built. Four shared
 * constants cover common failures, each non-dismissible with only a message set.
 */
package app.auth.errors;

public class AuthError {
    /**
     * setDismissible(false) repeats the builder default, so these constants differ from a bare
     * build only in their message.
     */
    public static final app.auth.errors.AuthError USERNAME_NOT_FOUND = new Builder().setDismissible(false).setMessage("Username not found.").build();
    public static final app.auth.errors.AuthError DEMO_ACCOUNT_UNAVAILABLE = new Builder().setDismissible(false).setMessage("Demo Account not available in offline.").build();
    public static final app.auth.errors.AuthError INVALID_CREDENTIALS = new Builder().setDismissible(false).setMessage("Invalid Username/Password").build();
    public static final app.auth.errors.AuthError NO_CONNECTION = new Builder().setDismissible(false).setMessage("Turn on Wi-Fi or cellular data").build();
    private final String message;
    private final String title;
    private final boolean dismissible;
    private final boolean retryable;
    private final app.image.dao.UserProfile2 details;

    public String getMessage() {
        return this.message;
    }

    public app.image.dao.UserProfile2 getDetails() {
        return this.details;
    }

    public boolean isDismissible() {
        return this.dismissible;
    }

    private AuthError(Builder builder) {
        super();
        this.dismissible = builder.dismissible;
        this.retryable = builder.retryable;
        this.details = builder.details;
        this.message = builder.message;
        this.title = builder.title;
    }

    /**
     * Unset fields keep Java defaults: null for the strings and details, false for both flags.
     */
    public static final class Builder {
        private String message;
        private String title;
        private boolean dismissible;
        private boolean retryable;
        private app.image.dao.UserProfile2 details;
        
        public Builder() {
            super();
        }
        
        /**
         * Each setter returns the same builder for chaining; the last value set for a field wins.
         */
        public final app.auth.errors.AuthError.Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        
        public final app.auth.errors.AuthError.Builder setRetryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }
        
        public final app.auth.errors.AuthError.Builder setDismissible(boolean dismissible) {
            this.dismissible = dismissible;
            return this;
        }
        
        public final app.auth.errors.AuthError.Builder setDetails(app.image.dao.UserProfile2 details) {
            this.details = details;
            return this;
        }
        
        /**
         * May be called repeatedly; each call yields a separate error holding the builder's values
         * at that moment.
         */
        public final app.auth.errors.AuthError build() {
            return new app.auth.errors.AuthError(this);
        }
    }
}
