package app.auth;

/**
 * Immutable login input, built only through LoginParamsBuilder because the constructor is private.
 */
public class LoginParams2 {
    private final String deviceId;
    private final String id;
    private final String locale;
    private final String password;
    private final String username;
    private final String pushToken;
    /**
     * email and password are stored, but this class has no getter for either, and LoginRequest
     * never reads them.
     */
    private final String email;
    private final boolean rememberMe;
    private final boolean twoFactorEnabled;
    /**
     * termsAccepted and rememberMe have getters, but LoginRequest never reads them.
     */
    private final boolean termsAccepted;
    private final boolean debugMode;
    private final String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public String getId() {
        return id;
    }

    public String getLocale() {
        return locale;
    }

    public String getPassword() {
        return password;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getUsername() {
        return username;
    }

    public boolean isTwoFactorEnabled() {
        return twoFactorEnabled;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    /**
     * Copies every builder field once, so later builder changes do not affect this instance.
     */
    private LoginParams2(final LoginParamsBuilder builder) {
        this.id = LoginParamsBuilder.readId(builder);
        this.pushToken = LoginParamsBuilder.readPushToken(builder);
        this.username = LoginParamsBuilder.readUsername(builder);
        this.deviceId = LoginParamsBuilder.readDeviceId(builder);
        this.email = LoginParamsBuilder.readEmail(builder);
        this.password = LoginParamsBuilder.readPassword(builder);
        this.termsAccepted = LoginParamsBuilder.readTermsAccepted(builder);
        this.rememberMe = LoginParamsBuilder.readRememberMe(builder);
        this.twoFactorEnabled = LoginParamsBuilder.readTwoFactorEnabled(builder);
        this.debugMode = LoginParamsBuilder.readDebugMode(builder);
        this.accessToken = LoginParamsBuilder.readAccessToken(builder);
        this.locale = LoginParamsBuilder.readLocale(builder);

    }

    /**
     * Fields not set stay null or false. authenticate requires pushToken and username to be
     * non-empty; other fields may be left unset.
     */
    public static final class LoginParamsBuilder {
        private boolean debugMode;
        private String deviceId;
        private String id;
        private String locale;
        private String email;
        private String password;
        private String username;
        private String pushToken;
        private boolean rememberMe;
        private boolean termsAccepted;
        private boolean twoFactorEnabled;
        private String accessToken;

        /**
         * These package-level readers let the outer constructor read the private builder fields.
         */
        static String readDeviceId(LoginParamsBuilder builder) {
            return builder.deviceId;
        }

        static boolean readTermsAccepted(LoginParamsBuilder builder) {
            return builder.termsAccepted;
        }

        static String readId(LoginParamsBuilder builder) {
            return builder.id;
        }

        static String readLocale(LoginParamsBuilder builder) {
            return builder.locale;
        }

        static boolean readDebugMode(LoginParamsBuilder builder) {
            return builder.debugMode;
        }

        static String readEmail(LoginParamsBuilder builder) {
            return builder.email;
        }

        static String readPassword(LoginParamsBuilder builder) {
            return builder.password;
        }

        static String readAccessToken(LoginParamsBuilder builder) {
            return builder.accessToken;
        }

        static String readUsername(LoginParamsBuilder builder) {
            return builder.username;
        }

        static String readPushToken(LoginParamsBuilder builder) {
            return builder.pushToken;
        }

        static boolean readRememberMe(LoginParamsBuilder builder) {
            return builder.rememberMe;
        }

        static boolean readTwoFactorEnabled(LoginParamsBuilder builder) {
            return builder.twoFactorEnabled;
        }

        public LoginParamsBuilder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        /**
         * May be called more than once; each call yields an independent snapshot.
         */
        public LoginParams2 build() {
            return new LoginParams2(this);
        }

        public LoginParamsBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public LoginParamsBuilder setTermsAccepted(boolean termsAccepted) {
            this.termsAccepted = termsAccepted;
            return this;
        }

        public LoginParamsBuilder setRememberMe(boolean rememberMe) {
            this.rememberMe = rememberMe;
            return this;
        }

        public LoginParamsBuilder setTwoFactorEnabled(boolean twoFactorEnabled) {
            this.twoFactorEnabled = twoFactorEnabled;
            return this;
        }

        public LoginParamsBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public LoginParamsBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        public LoginParamsBuilder setPushToken(String pushToken) {
            this.pushToken = pushToken;
            return this;
        }

        public LoginParamsBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        public LoginParamsBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public LoginParamsBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public LoginParamsBuilder setLocale(String locale) {
            this.locale = locale;
            return this;
        }
    }

}
