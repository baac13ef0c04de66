/*
 * Holds one set of login inputs as final fields, filled only through ParamsBuilder. The builder's
 * chained setters collect values, build passes the builder to the private constructor, and the
 * constructor copies each field through the builder's static readers. String fields that are never
 * set stay null, and the two flags stay false. Because build takes a snapshot, later setter calls
 * do not change objects already built, and one builder can produce several objects.
 */
package app.auth;

public class LoginParams {

    private final String sessionId;
    private final String username;
    private final String deviceId;
    private final String email;
    private final String password;
    private final String tokenType;
    private final String clientSecret;
    private final String code;
    private final String method;
    private final String transactionId;
    private final String otp;
    /**
     * Both booleans default to false when the builder never sets them, so an unset rememberMe
     * reads as false, not as missing.
     */
    private final boolean rememberMe;
    private final boolean fingerprintEnabled;
    private final String deviceName;

    /**
     * Private, so the builder is the only way to create an instance; each final field is assigned
     * once here from the builder's value at the moment build runs.
     */
    private LoginParams(ParamsBuilder builder) {
        sessionId = ParamsBuilder.getSessionId(builder);
        username = ParamsBuilder.getUsername(builder);
        deviceId = ParamsBuilder.getDeviceId(builder);
        email = ParamsBuilder.getEmail(builder);
        password = ParamsBuilder.getPassword(builder);
        tokenType = ParamsBuilder.getTokenType(builder);
        clientSecret = ParamsBuilder.getClientSecret(builder);
        code = ParamsBuilder.getCode(builder);
        method = ParamsBuilder.getMethod(builder);
        transactionId = ParamsBuilder.getTransactionId(builder);
        otp = ParamsBuilder.getOtp(builder);
        rememberMe = ParamsBuilder.getRememberMe(builder);
        fingerprintEnabled = ParamsBuilder.getFingerprintEnabled(builder);
        deviceName = ParamsBuilder.getDeviceName(builder);
    }

    /**
     * Plain reads of the snapshot taken at build time; a value that was never set comes back as
     * null.
     */
    public String getPassword() {
        return password;
    }

    public String getMethod() {
        return method;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getEmail() {
        return email;
    }

    public String getCode() {
        return code;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getOtp() {
        return otp;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public boolean getFingerprintEnabled() {
        return fingerprintEnabled;
    }

    public boolean getRememberMe() {
        return rememberMe;
    }

    /**
     * Setters overwrite the previous value and return the same builder, so calls chain and the
     * last call for a field wins.
     */
    public static final class ParamsBuilder {

        private String sessionId;
        private String username;
        private String deviceId;
        private String email;
        private String password;
        private String tokenType;
        private String clientSecret;
        private String code;
        private String method;
        private String transactionId;
        private String otp;
        private boolean rememberMe;
        private boolean fingerprintEnabled;
        private String deviceName;

        /**
         * Package-level static readers used only by the LoginParams constructor to reach the
         * builder's private fields; adding a field needs a reader here, a setter below and a copy
         * line in the constructor.
         */
        static String getSessionId(ParamsBuilder builder) {
            return builder.sessionId;
        }

        static String getUsername(ParamsBuilder builder) {
            return builder.username;
        }

        static String getDeviceId(ParamsBuilder builder) {
            return builder.deviceId;
        }

        static String getEmail(ParamsBuilder builder) {
            return builder.email;
        }

        static String getPassword(ParamsBuilder builder) {
            return builder.password;
        }

        static String getTokenType(ParamsBuilder builder) {
            return builder.tokenType;
        }

        static String getClientSecret(ParamsBuilder builder) {
            return builder.clientSecret;
        }

        static String getCode(ParamsBuilder builder) {
            return builder.code;
        }

        static String getMethod(ParamsBuilder builder) {
            return builder.method;
        }

        static String getTransactionId(ParamsBuilder builder) {
            return builder.transactionId;
        }

        static String getOtp(ParamsBuilder builder) {
            return builder.otp;
        }

        static boolean getRememberMe(ParamsBuilder builder) {
            return builder.rememberMe;
        }

        static boolean getFingerprintEnabled(ParamsBuilder builder) {
            return builder.fingerprintEnabled;
        }

        static String getDeviceName(ParamsBuilder builder) {
            return builder.deviceName;
        }

        /**
         * Every setter stores the value as given, with no null or empty check, so validation has
         * to happen before the values reach the builder.
         */
        public ParamsBuilder setSessionId(String value) {
            sessionId = value;
            return this;
        }

        public ParamsBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        public ParamsBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public ParamsBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        public ParamsBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public ParamsBuilder setTokenType(String tokenType) {
            this.tokenType = tokenType;
            return this;
        }

        public ParamsBuilder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public ParamsBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public ParamsBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public ParamsBuilder setTransactionId(String value) {
            transactionId = value;
            return this;
        }

        public ParamsBuilder setOtp(String otp) {
            this.otp = otp;
            return this;
        }

        /**
         * Unlike the string setters, the flags take primitives, so they can only be switched
         * between true and false, never cleared back to unset.
         */
        public ParamsBuilder setRememberMe(boolean rememberMe) {
            this.rememberMe = rememberMe;
            return this;
        }

        public ParamsBuilder setFingerprintEnabled(boolean fingerprintEnabled) {
            this.fingerprintEnabled = fingerprintEnabled;
            return this;
        }

        public ParamsBuilder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        /**
         * Each call returns a new LoginParams and the builder keeps its values, so calling build
         * twice gives two equal but distinct objects.
         */
        public LoginParams build() {
            return new LoginParams(this);
        }
    }
}
