package res;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * Texts of the MFA steps (the R.string values).
 */
public final class StringIds {
    public static final int eula = R.string.eula;
    public static final int eula_agreement = R.string.eula_agreement;
    public static final int mfa_disabled = R.string.mfa_disabled;
    public static final int mfa_enabled = R.string.mfa_enabled;
    public static final int phone_instructions = R.string.phone_instructions;
    public static final int privacy_policy = R.string.privacy_policy;
    public static final int send_code = R.string.send_code;
    public static final int verification_instructions = R.string.verification_instructions;
    public static final int verify = R.string.verify;

    private StringIds() {
    }
}
