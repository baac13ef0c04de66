package app.result;

import app.image.dao.UserProfile2;

/**
 * Outcome of a licence check: valid (with the company's profile), demo, invalid or unknown company.
 */
public class LicenseResult {
    public static final LicenseResult INVALID = new Builder().setMessage("invalid").build();
    public static final LicenseResult DEMO = new Builder().setValid(true).setDemo(true).setMessage("demo").build();
    public static final LicenseResult COMPANY_NOT_FOUND = new Builder().setMessage("company not found").build();

    private final boolean valid;
    private final boolean demo;
    private final UserProfile2 profile;
    private final String message;

    private LicenseResult(Builder b) {
        valid = b.valid;
        demo = b.demo;
        profile = b.profile;
        message = b.message;
    }

    public boolean isValid() {
        return valid;
    }

    public UserProfile2 getProfile() {
        return profile;
    }

    public static class Builder {
        private boolean valid;
        private boolean demo;
        private UserProfile2 profile;
        private String message;

        public Builder setValid(boolean valid) { this.valid = valid; return this; }

        public Builder setDemo(boolean demo) { this.demo = demo; return this; }

        public Builder setProfile(UserProfile2 profile) { this.profile = profile; return this; }

        public Builder setMessage(String message) { this.message = message; return this; }

        public LicenseResult build() { return new LicenseResult(this); }
    }
}
