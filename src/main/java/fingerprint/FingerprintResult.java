/*
 * Outcome of one fingerprint event: a success flag held by the Result superclass, a fatal flag, a
 * user message and, on success, the recovered Credentials. Failures are fixed shared instances
 * made with of(), and fromStatus maps each client Status to one of them. success() builds a new
 * object per call. Fatal is true for the hardware, processing, timeout, storage, cancel, lockout,
 * initialization and crypto failures, and false for READY, the scan-quality results and UNKNOWN.
 */
package fingerprint;

import fingerprintstatus.Status;
import result.Result;

public class FingerprintResult extends Result {
    /**
     * Public because FingerprintAuthenticatorImpl compares against it by identity; every Cancel
     * event maps to this exact object.
     */
    public static final FingerprintResult READY = of(false, "READY");
    private static final FingerprintResult UNAVAILABLE = of(true, "Fingerpirnt hardware is unavailable.");
    private static final FingerprintResult UNABLE_TO_PROCESS = of(true, "Unable to process.");
    private static final FingerprintResult TIMEOUT = of(true, "Timeout.");
    private static final FingerprintResult NOT_ENOUGH_SPACE = of(true, "Not enough storage to complete fingerprint scan.");
    private static final FingerprintResult CANCELED = of(true, "Canceled.");
    public static final FingerprintResult LOCKED_OUT = of(true, "Too many attempts you've been locked out.");
    private static final FingerprintResult INITIALIZATION_FAILED = of(true, "Failed to initialize fingerprint reader.");
    public static final FingerprintResult PASSWORD_REQUIRED = of(true, "Password login required.");
    private static final FingerprintResult ENCRYPTION_FAILED = of(true, "Encryption failed");
    /**
     * PARTIAL and INSUFFICIENT_DATA share one message, which differs from FAILURE's only by the
     * trailing period. TRY_AGAIN's message matches UNKNOWN's. Each is still a separate instance,
     * so identity checks tell them apart.
     */
    private static final FingerprintResult PARTIAL = of(false, "Fingerprint not recognized. Try again");
    private static final FingerprintResult INSUFFICIENT_DATA = of(false, "Fingerprint not recognized. Try again");
    private static final FingerprintResult DIRTY = of(false, "Fingerprint scanner is dirty. Try again.");
    private static final FingerprintResult TRY_AGAIN = of(false, "Please try again.");
    private static final FingerprintResult TOO_FAST = of(false, "Keep your finger on scanner a little longer.");
    private static final FingerprintResult FAILURE = of(false, "Fingerprint not recognized. Try again.");
    public static final FingerprintResult UNKNOWN = of(false, "Please try again.");
    private final Credentials credentials;
    private final boolean fatal;
    private final String message;

    /**
     * Every result built here has success false and no credentials; only fatal and message vary.
     */
    public static FingerprintResult of(boolean fatal, String message) {
        return new Builder().setSuccess(false).setFatal(fatal).setMessage(message).setCredentials(null).build();
    }

    /**
     * Compares by identity, one status at a time, and most names match. The exceptions are LOCKOUT
     * to LOCKED_OUT, DECRYPTION_FAILED to PASSWORD_REQUIRED, INSUFFICIENT to INSUFFICIENT_DATA and
     * TOO_SLOW to TRY_AGAIN. For example, Status.DECRYPTION_FAILED gives a fatal result asking for
     * password login. Any status not listed, including null, falls through to UNKNOWN.
     */
    public static FingerprintResult fromStatus(Status status) {
        if (status == Status.UNAVAILABLE) {
            return UNAVAILABLE;
        }
        if (status == Status.UNABLE_TO_PROCESS) {
            return UNABLE_TO_PROCESS;
        }
        if (status == Status.TIMEOUT) {
            return TIMEOUT;
        }
        if (status == Status.NOT_ENOUGH_SPACE) {
            return NOT_ENOUGH_SPACE;
        }
        if (status == Status.CANCELED) {
            return CANCELED;
        }
        if (status == Status.LOCKOUT) {
            return LOCKED_OUT;
        }
        if (status == Status.INITIALIZATION_FAILED) {
            return INITIALIZATION_FAILED;
        }
        if (status == Status.DECRYPTION_FAILED) {
            return PASSWORD_REQUIRED;
        }
        if (status == Status.ENCRYPTION_FAILED) {
            return ENCRYPTION_FAILED;
        }
        if (status == Status.PARTIAL) {
            return PARTIAL;
        }
        if (status == Status.INSUFFICIENT) {
            return INSUFFICIENT_DATA;
        }
        if (status == Status.DIRTY) {
            return DIRTY;
        }
        if (status == Status.TOO_SLOW) {
            return TRY_AGAIN;
        }
        if (status == Status.TOO_FAST) {
            return TOO_FAST;
        }
        if (status == Status.FAILURE) {
            return FAILURE;
        }
        if (status == Status.UNKNOWN) {
            return UNKNOWN;
        }
        return UNKNOWN;
    }

    /**
     * The only path that sets success true. Message is null and fatal is false, so a success
     * carries credentials but no text.
     */
    public static FingerprintResult success(Credentials credentials) {
        return new Builder().setSuccess(true).setCredentials(credentials).setMessage(null).setFatal(false).build();
    }

    public String getMessage() {
        return message;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public boolean isFatal() {
        return fatal;
    }

    /**
     * Private, so results come only from Builder.build. It copies the four builder values, so
     * later changes to that builder do not affect this result. The success flag is read back
     * through the inherited isSuccess.
     */
    private FingerprintResult(Builder builder) {
        super(Builder.getSuccess(builder));
        fatal = Builder.getFatal(builder);
        credentials = Builder.getCredentials(builder);
        message = Builder.getMessage(builder);
    }

    /**
     * Fields start at false and null, and both of() and success() set all four explicitly.
     * setFatal and setCredentials are package-private, while setMessage and setSuccess are public.
     */
    public static final class Builder {
        private boolean success;
        private boolean fatal;
        private Credentials credentials;
        private String message;

        public FingerprintResult build() {
            return new FingerprintResult(this);
        }

        Builder setFatal(boolean fatal) {
            this.fatal = fatal;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        Builder setCredentials(Credentials credentials) {
            this.credentials = credentials;
            return this;
        }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        static boolean getSuccess(Builder builder) {
            return builder.success;
        }

        static boolean getFatal(Builder builder) {
            return builder.fatal;
        }

        static Credentials getCredentials(Builder builder) {
            return builder.credentials;
        }

        static String getMessage(Builder builder) {
            return builder.message;
        }
    }
}
