package fingerprintclient;

import fingerprintstatus.Status;

/**
 * One event of a fingerprint scan: the value encrypted or decrypted, an error, or the scan cancelled.
 */
public abstract class AuthEvent {
    public static final class Success extends AuthEvent {
        private final String password;

        Success(String password) {
            this.password = password;
        }

        public String getPassword() {
            return password;
        }
    }

    public static final class Error extends AuthEvent {
        private final Status status;

        Error(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }

    public static final class Cancel extends AuthEvent {
    }
}
